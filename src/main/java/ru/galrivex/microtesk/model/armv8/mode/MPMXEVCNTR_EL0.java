/*
 * Models one fixed system-register operand as a MODE primitive that takes no arguments. init
 * writes five constant encoding fields into the shared TempVars. syntax, image and action each
 * call init first, so no caller has to fill those fields. image prints the fields as text, and
 * access returns the processing element's PMXEVCNTR_EL0 location annotated with the TempVars.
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

public final class MPMXEVCNTR_EL0 extends IsaPrimitive
{
  public static final String NAME = "MPMXEVCNTR_EL0";

  /**
   * Metadata: kind MODE with a DWORD value type. create ignores the argument map and returns a new
   * instance on each call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MPMXEVCNTR_EL0.class,
        TypeDefs.DWORD
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __ArgsMap)
    {
      return new MPMXEVCNTR_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * sys_crm 13 lies between the 12 and 14 used by neighbouring operands, and it fits 4 bits (at
   * most 15). sys_op2 2 fits 3 bits (at most 7). Like each store here, these replace whatever the
   * fields held.
   */
  @Override
  public void init(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 9));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 13));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  /**
   * Returns the fixed name; the fields are set by init but not used in the text.
   */
  public String syntax(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format(
      "" + "PMXEVCNTR_EL0" + ""
    );
  }

  /**
   * Joins the five values with minimum widths 1, 3, 4, 4 and 3, so their total is never under 15
   * characters. Longer strings are kept intact.
   */
  @Override
  public String image(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format(
      "%1s" + "%3s%4s%4s%3s",
      vars.low_op0.access().load().toString(),
      vars.sys_op1.access().load().toString(),
      vars.sys_crn.access().load().toString(),
      vars.sys_crm.access().load().toString(),
      vars.sys_op2.access().load().toString()
    );
  }

  /**
   * Does no more than call init again.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
  }

  /**
   * No TempVars field is read or changed.
   */
  public void decode(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
  }

  /**
   * Location comes from the PE, with the TempVars used only by annotate.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    return annotate(
      pe.PMXEVCNTR_EL0.access(),
      vars
    );
  }
}
