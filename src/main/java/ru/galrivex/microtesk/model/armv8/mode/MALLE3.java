/*
 * Describes an argument-free, untyped mode that sets constant encoding fields in the shared
 * TempVars and renders them as text. init writes the five constants, and syntax, image and action
 * call it before doing anything else, so a later load always sees this mode's values rather than
 * leftovers from another primitive. syntax returns the fixed mnemonic ALLE3, image formats four of
 * the fields, and decode leaves the temporaries untouched.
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

public final class MALLE3 extends IsaPrimitive
{
  public final static String NAME = "MALLE3";

  /**
   * Descriptor registered as kind MODE with a null type, as the mode denotes no location; create
   * ignores args because there are no operands to bind.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME, MALLE3.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MALLE3();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Stores low_op0 = 1, sys_op1 = 6, sys_crn = 8, sys_crm = 7, sys_op2 = 0; it differs from the
   * ALLE2IS mode in sys_op1 (6 vs 4) and sys_crm (7 vs 3).
   */
  @Override
  public void init(TemporaryVariables _tv)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) _tv;
    tv.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tv.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
    tv.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    tv.sys_crm.access().store(Data.valueOf(Type.CARD(4), 7));
    tv.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(TemporaryVariables _tv)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) _tv;
    this.init(tv);
    return String.format("ALLE3");
  }

  public String image(TemporaryVariables _tv)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) _tv;
    this.init(tv);
    // Widths 3, 4, 4, 3 pad each value's string on the left with spaces and never cut it, giving
    // at least 14 characters; low_op0 is left out of this image.
    return String.format("%3s%4s%4s%3s"
        , tv.sys_op1.access().load().toString()
        , tv.sys_crn.access().load().toString()
        , tv.sys_crm.access().load().toString()
        , tv.sys_op2.access().load().toString()
    );
  }

  /**
   * Calls init only; the cast PE is not used, so executing this mode changes nothing beyond the
   * shared temporaries.
   */
  public void action(ProcessingElement _pe, TemporaryVariables _tv)
  {
    final PE pe = (PE) _pe;
    final TempVars tv = (TempVars) _tv;
    this.init(tv);
  }

  public void decode(TemporaryVariables _tv)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) _tv;
  }
}
