/*
 * Wraps one operation that inst_type accepts. Syntax and image are passed through from it
 * unchanged. Its action first adds 4 to element 15 of the shared GPR file and only then runs the
 * wrapped action, so that action sees the register already advanced.
 */
package ru.galrivex.microtesk.model.arm.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.arm.shared.Shared;

/**
 	op instruction(x:inst_type)
    syntax = x.syntax
    image = x.image
    action = {
      GPR[15] = GPR[15] + 4<word>;
      x.action;
    }

 */
public final class instruction extends Operation
{
  public static final String NAME = "instruction";
  public static final IOperation.IInfo INFO = new Info(instruction.class, NAME);

  private final IOperation x;
  public instruction( IOperation x )
  {
    // Java checks an assert only when assertions are enabled, so with them off an unsupported
    // operation is stored without complaint.
    assert( inst_type.INFO.isSupported( x ) );
    this.x = x;
  }

  @Override
  public String syntax()
  {
    return x.syntax();
  }

  @Override
  public String image()
  {
    return x.image();
  }

  @Override
  public void action()
  {
    // The sum is computed by DataEngine with a 32-bit word constant, so a value of 0x100 becomes
    // 0x104 before x.action() runs.
    Shared.GPR.access(15).store
    (
      DataEngine.execute
      (
        EOperatorID.PLUS
      , Shared.GPR.access(15).load()
      , DataEngine.valueOf ( Shared.word, 4 )
      )
    );
    x.action();
  }
}
