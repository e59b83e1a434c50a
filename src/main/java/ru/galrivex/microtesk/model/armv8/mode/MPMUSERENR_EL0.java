/*
 * Models one fixed system-register operand as a MODE primitive with no arguments. init stores five
 * constant encoding fields into the shared TempVars. syntax, image and action all begin with init,
 * so the fields are always set by the time they return. image formats those fields as text, and
 * access returns the processing element's PMUSERENR_EL0 location annotated with the TempVars.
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

public final class MPMUSERENR_EL0 extends IsaPrimitive
{
  public static final String NAME = "MPMUSERENR_EL0";

  /**
   * Metadata: kind MODE, value type DWORD. create leaves the argument map unused and returns a
   * fresh instance on every call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MPMUSERENR_EL0.class,
        TypeDefs.DWORD
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> __ArgsMap)
    {
      return new MPMUSERENR_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Shares sys_crm 14 with MPMINTENSET_EL1 but has sys_op1 3 and sys_op2 0, where that one has 0
   * and 1. Zero is a valid 3-bit value, so sys_op2 is stored like any other constant. Each store
   * overwrites the field's previous value.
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
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  /**
   * Only the fixed name comes back; the init call sets the fields as a side effect.
   */
  public String syntax(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
    return String.format(
      "" + "PMUSERENR_EL0" + ""
    );
  }

  /**
   * Pads the five values with leading spaces to at least 1, 3, 4, 4 and 3 characters and joins
   * them. Longer strings are not shortened.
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
   * Only rewrites the five encoding fields.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    init(vars);
  }

  /**
   * Makes no use of the TempVars.
   */
  public void decode(TemporaryVariables tmpVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tmpVars;
  }

  /**
   * The location is the PE's own field; the TempVars are passed only to annotate.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tmpVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tmpVars;
    return annotate(
      pe.PMUSERENR_EL0.access(),
      vars
    );
  }
}
