/*
 * Supplies the constant field values for an ARMv8 mode with no operands. Every method except
 * decode starts with init, which overwrites five shared temporaries. A caller that reuses one
 * TempVars across primitives will see these values replace earlier ones. image turns four of them
 * into a fixed-width string.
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

public final class MVAALE1IS extends IsaPrimitive
{
  public final static String NAME = "MVAALE1IS";

  /**
   * Descriptor tying NAME and the MODE kind to this class.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME,
        MVAALE1IS.class, null);
    }

    /**
     * Never looks at args; each call allocates a new object.
     */
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MVAALE1IS();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * A non-TempVars argument fails at the cast before any field is written; otherwise sys_crm gets
   * 3 and sys_op2 gets 7, with sys_op1 at 0 and sys_crn at 8.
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
    tmpv.sys_op2.access().store(Data.valueOf(Type.CARD(3), 7));
  }


  /**
   * Still calls init, so asking for the name also resets the temporaries.
   */
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    init(tmpv);
    return String.format("VAALE1IS");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    init(tmpv);
    // low_op0 is stored by init but left out here; the four shown fields fill right-aligned slots
    // of 3, 4, 4 and 3 characters.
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
