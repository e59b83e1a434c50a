/*
 * Fixes five system-instruction fields for an ARMv8 mode that takes no operands. init stores
 * constants into the shared temporaries, and syntax, image and action all call it first, so each
 * of them overwrites those temporaries as a side effect. image reads four fields back into padded
 * text, while syntax returns a constant name.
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

public final class MVAAE1IS extends IsaPrimitive
{
  public final static String NAME = "MVAAE1IS";

  /**
   * Descriptor that registers this class as a MODE under NAME.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME,
        MVAAE1IS.class, null);
    }

    /**
     * Ignores args, so every call returns a fresh instance with the same fixed fields.
     */
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MVAAE1IS();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * The cast throws ClassCastException for any TemporaryVariables that is not a TempVars;
   * otherwise sys_op1, sys_crn, sys_crm and sys_op2 receive 0, 8, 3 and 3.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    tmpv.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpv.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tmpv.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    tmpv.sys_crm.access().store(Data.valueOf(Type.CARD(4), 3));
    tmpv.sys_op2.access().store(Data.valueOf(Type.CARD(3), 3));
  }


  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    init(tmpv);
    return String.format("VAAE1IS");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    init(tmpv);
    // Slots are 3, 4, 4 and 3 characters wide and right-aligned; %s pads without truncating, so
    // longer strings widen the result.
    return String.format("%3s%4s%4s%3s"
    ,tmpv.sys_op1.access().load().toString()
    ,tmpv.sys_crn.access().load().toString()
    ,tmpv.sys_crm.access().load().toString()
    ,tmpv.sys_op2.access().load().toString()
    );
  }

  /**
   * Execution only reruns init, so the temporaries hold this mode's fields afterwards.
   */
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
