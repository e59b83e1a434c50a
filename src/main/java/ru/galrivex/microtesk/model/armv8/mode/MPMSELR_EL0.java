/*
 * Models one fixed system-register operand as a MODE primitive with no arguments. init writes five
 * constant encoding fields into the shared TempVars. syntax, image and action start by calling
 * init, so those fields are set before any of them returns. image renders the fields as text,
 * while access returns the processing element's PMSELR_EL0 location annotated with the TempVars.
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

public final class MPMSELR_EL0 extends IsaPrimitive
{
  public static final String NAME = "MPMSELR_EL0";

  /**
   * Metadata: kind MODE, value type DWORD. create disregards the argument map and returns a new
   * instance on each call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MPMSELR_EL0.class,
        TypeDefs.DWORD
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __ArgsMap)
    {
      return new MPMSELR_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Same fields as MPMSWINC_EL0 except sys_op2, which is 5 here against 4 there. 5 is within the
   * 3-bit range 0 to 7, and 12 is within the 4-bit range 0 to 15. Earlier contents of these fields
   * are overwritten.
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
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 5));
  }

  /**
   * Gives the fixed name; init still sets the fields as a side effect.
   */
  public String syntax(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format(
      "" + "PMSELR_EL0" + ""
    );
  }

  /**
   * Uses minimum widths 1, 3, 4, 4 and 3 for the five values in order. Short strings are
   * left-padded with spaces, and long ones pass through untruncated.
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
   * Does nothing beyond re-running init.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
  }

  /**
   * Performs no reads or writes on the TempVars.
   */
  public void decode(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
  }

  /**
   * The returned location belongs to the PE; the TempVars serve only as input to annotate.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    return annotate(
      pe.PMSELR_EL0.access(),
      vars
    );
  }
}
