/*
 * Models one fixed system-register operand as a MODE primitive that takes no arguments. init sets
 * five constant encoding fields in the shared TempVars. syntax, image and action each call init
 * first, so they work on unprepared variables. image reads the fields back as text, and access
 * returns the processing element's PMSWINC_EL0 location annotated with the TempVars.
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

public final class MPMSWINC_EL0 extends IsaPrimitive
{
  public static final String NAME = "MPMSWINC_EL0";

  /**
   * Metadata: kind MODE and a DWORD value type. create pays no attention to its argument map and
   * builds a new instance each call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MPMSWINC_EL0.class,
        TypeDefs.DWORD
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __ArgsMap)
    {
      return new MPMSWINC_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Identical to MPMSELR_EL0 except for sys_op2, which is 4 here and 5 there. 4 and 3 fit the
   * 3-bit range 0 to 7, and 9 and 12 fit the 4-bit range 0 to 15. The stores replace any earlier
   * values.
   */
  @Override
  public void init(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 9));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 12));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 4));
  }

  /**
   * The returned name is fixed; init runs only so the fields end up set.
   */
  public String syntax(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format(
      "" + "PMSWINC_EL0" + ""
    );
  }

  /**
   * The widths 1, 3, 4, 4 and 3 are minimums. A string shorter than its width is left-padded with
   * spaces, and a longer one is kept in full.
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
   * Execution amounts to re-running init and nothing more.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
  }

  /**
   * Leaves every TempVars field as it was.
   */
  public void decode(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
  }

  /**
   * Hands back the PE's field location; the TempVars reach only annotate.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    return annotate(
      pe.PMSWINC_EL0.access(),
      vars
    );
  }
}
