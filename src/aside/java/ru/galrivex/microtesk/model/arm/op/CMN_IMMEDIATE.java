/*
 * Models the immediate-operand CMN form. It behaves like the register form, except that src2 must
 * be an IMMEDIATE mode. action() adds src2 to the general-purpose register chosen by src1 and
 * updates only CPSR bits 31 to 28. The order of steps is fixed: cond and src2 actions, then the X
 * test, then the sum, then the flag writes. Each flag write reads ALU_OUT after the sum has been
 * stored in it.
 */
package ru.galrivex.microtesk.model.arm.op;

import static ru.galrivex.microtesk.model.api.data.DataEngine.*;
import static ru.galrivex.microtesk.model.api.data.EOperatorID.*;
import static ru.galrivex.microtesk.model.arm.shared.Shared.*;

import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.REG;

public final class CMN_IMMEDIATE extends Operation {
  public static final String NAME = "CMN_IMMEDIATE";
  public static final IOperation.IInfo INFO = new Info(CMN_IMMEDIATE.class, NAME);

  private final IAddressingMode cond;
  private final IAddressingMode src1;
  private final IAddressingMode src2;

  public CMN_IMMEDIATE(
      final IAddressingMode cond,
      final IAddressingMode src1,
      final IAddressingMode src2
      ) {
    assert Condition.INFO.isSupported(cond);
    assert REG.INFO.isSupported(src1);
    assert IMMEDIATE.INFO.isSupported(src2);

    this.cond = cond;
    this.src1 = src1;
    this.src2 = src2;
  }

  @Override
  public String syntax() {
    return String.format("CMN%s %s, %s", cond.syntax(), src1.syntax(), src2.syntax());
  }

  @Override
  public String image() {
    // These constant bits differ from the register form's only in the third character (00110111
    // against 00010111). That one bit is what separates the two encodings.
    return String.format("%s00110111%s0000%s", cond.image(), src1.image(), src2.image());
  }

  @Override
  public void action() {
    cond.action();
    src2.action();

    // When X does not load as 1, nothing is stored, so ALU_OUT, carry and CPSR keep their earlier
    // values.
    if (intValue(X.access().load()) == 1) {
      Location.concat(
          ALU_OUT.access(), carry.access()).store(
          execute(PLUS, GPR.access(intValue(src1.access().load())).load(), src2.access().load()));
      CPSR.access().bitField(31, 31).store(ALU_OUT.access().bitField(31, 31).load());

      // Z tests the whole of ALU_OUT against zero, not a single bit of it.
      if (intValue(ALU_OUT.access().load()) == 0) {
        CPSR.access().bitField(30, 30).store(valueOf(new Type(ETypeID.INT, 1), 1));
      } else {
        CPSR.access().bitField(30, 30).store(valueOf(new Type(ETypeID.INT, 1), 0));
      }

      CPSR.access().bitField(29, 29).store(carry.access().load());

      // V stays 0 whenever the two operands' sign bits differ, because the EQ test fails first.
      // Adding numbers of opposite sign cannot overflow.
      if (booleanValue(execute(
          EQ,
          GPR.access(intValue(src1.access().load())).bitField(31, 31).load(),
          src2.access().bitField(31, 31).load()
          ))
          && booleanValue(execute(
              NOT_EQ,
              ALU_OUT.access().bitField(31, 31).load(),
              GPR.access(intValue(src1.access().load())).bitField(31, 31).load()
              ))) {
        CPSR.access().bitField(28, 28).store(valueOf(new Type(ETypeID.INT, 1), 1));
      } else {
        CPSR.access().bitField(28, 28).store(valueOf(new Type(ETypeID.INT, 1), 0));
      }
    }
  }
}
