/*
 * Models one system-register operand that can be printed as text, encoded as bits, or used as a
 * storage location. init writes five fixed field values into the shared TempVars: low_op0,
 * sys_op1, sys_crn, sys_crm and sys_op2. syntax, image and action each call init first, so those
 * fields hold this operand's values before anything reads them. image joins the fields into a
 * fixed-width string. access returns the processor element's ID_AA64PFR0_EL1 storage.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class MID_AA64PFR0_EL1 extends IsaPrimitive
{
  public final static String NAME = "MID_AA64PFR0_EL1";
  
  /**
   * Registers the class as a MODE primitive with a DWORD type. create ignores its argument map and
   * returns a new instance on every call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE, 
        NAME,
        MID_AA64PFR0_EL1.class,
        TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MID_AA64PFR0_EL1();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // These stores overwrite whatever another primitive left in the same TempVars, so readers must
    // call init right before loading the fields.
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0b000));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0b0000));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0b0100));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0b000));

    return;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    return String.format("ID_AA64PFR0_EL1");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // Each %Ns pads its argument on the left to at least N characters and never truncates. The
    // widths add up to 1+3+4+4+3 = 15, but a field string longer than its width makes the result
    // longer than that.
    return String.format("%1s%3s%4s%4s%3s"
                         , vars.low_op0.access().load().toString()
                         , vars.sys_op1.access().load().toString()
                         , vars.sys_crn.access().load().toString()
                         , vars.sys_crm.access().load().toString()
                         , vars.sys_op2.access().load().toString()
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Only refreshes the encoding fields; no processor state is read or written here.
    init(vars);

    return;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    return;
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The location comes from the PE, not from TempVars; vars is passed to annotate together with
    // it.
    return annotate( pe.ID_AA64PFR0_EL1.access(), vars );
  }
}
