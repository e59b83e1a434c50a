/*
 * Builds a fixed-encoding ARMv8 mode with no operands that differs from its siblings only in the
 * constants init writes. syntax, image and action each run init before anything else, so the
 * shared TempVars hold this mode's fields after any of them returns. image therefore formats
 * values it has just stored itself.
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

public final class MVAALE1 extends IsaPrimitive
{
  public final static String NAME = "MVAALE1";

  /**
   * Descriptor registering this class as a MODE keyed by NAME.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME,
        MVAALE1.class, null);
    }

    /**
     * Builds a new instance without reading args, so an empty or null map gives the same result.
     */
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MVAALE1();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Sets low_op0 to 1, then stores 0, 8, 7 and 7 into sys_op1, sys_crn, sys_crm and sys_op2;
   * repeated calls rewrite the same values.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    tmpv.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpv.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tmpv.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    tmpv.sys_crm.access().store(Data.valueOf(Type.CARD(4), 7));
    tmpv.sys_op2.access().store(Data.valueOf(Type.CARD(3), 7));
  }


  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    init(tmpv);
    return String.format("VAALE1");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    init(tmpv);
    // Pads each loaded field to widths 3, 4, 4 and 3, giving at least 14 characters; the init call
    // above makes the loads see this mode's constants rather than values an earlier primitive
    // left.
    return String.format("%3s%4s%4s%3s"
    ,tmpv.sys_op1.access().load().toString()
    ,tmpv.sys_crn.access().load().toString()
    ,tmpv.sys_crm.access().load().toString()
    ,tmpv.sys_op2.access().load().toString()
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars tmpv = (TempVars) tempVars;
    init(tmpv);
  }


  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
  }
}
