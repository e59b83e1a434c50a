/*
 * Models one fixed system-register operand as a MODE primitive with no arguments. init writes five
 * constant encoding fields into the shared TempVars. syntax, image and action each call init
 * before doing anything else, so callers need not fill those fields themselves. image turns the
 * fields into text, and access hands back the processing element's PMOVSSET_EL0 location annotated
 * with the TempVars.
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

public final class MPMOVSSET_EL0 extends IsaPrimitive
{
  public static final String NAME = "MPMOVSSET_EL0";

  /**
   * Metadata: kind MODE with a DWORD value type. create ignores the argument map and makes a fresh
   * instance per call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MPMOVSSET_EL0.class,
        TypeDefs.DWORD
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __ArgsMap)
    {
      return new MPMOVSSET_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * These match MPMOVSCLR_EL0 except that sys_crm is 14 instead of 12. Each value fits its width:
   * 14 and 9 are at most 15 in 4 bits, 3 is at most 7 in 3 bits. The stores replace whatever these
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
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 14));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 3));
  }

  /**
   * Returns the fixed name; the preceding init leaves the fields set but the text does not use
   * them.
   */
  public String syntax(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format(
      "" + "PMOVSSET_EL0" + ""
    );
  }

  /**
   * Concatenates the five loaded values, padding each with leading spaces to at least 1, 3, 4, 4
   * and 3 characters. A value whose string is longer than its width is kept whole.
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
   * Running the operand only repeats init.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
  }

  /**
   * Leaves the TempVars unchanged.
   */
  public void decode(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
  }

  /**
   * The location is taken from the PE, and the TempVars are only passed to annotate.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    return annotate(
      pe.PMOVSSET_EL0.access(),
      vars
    );
  }
}
