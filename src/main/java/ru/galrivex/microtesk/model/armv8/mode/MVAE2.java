/*
 * Sets up an ARMv8 mode with no operands by writing constant fields into the shared TempVars. init
 * holds the values, and syntax, image and action each call it. They therefore work on freshly
 * stored fields instead of state left by another primitive. image returns those fields padded to
 * fixed widths, and syntax returns a literal name.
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

public final class MVAE2 extends IsaPrimitive
{
  public final static String NAME = "MVAE2";

  /**
   * Descriptor that makes this class available as a MODE under NAME.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME,
        MVAE2.class, null);
    }

    /**
     * Does not consult args, so the map may be empty.
     */
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MVAE2();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Stores sys_op1=4, sys_crn=8, sys_crm=7, sys_op2=1 and low_op0=1; only a TempVars argument gets
   * past the cast.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    tmpv.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpv.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    tmpv.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    tmpv.sys_crm.access().store(Data.valueOf(Type.CARD(4), 7));
    tmpv.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }


  /**
   * init runs even though the returned text is fixed, so this call has the same side effect on the
   * temporaries as image.
   */
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    init(tmpv);
    return String.format("VAE2");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    init(tmpv);
    // The widths 3, 4, 4 and 3 add up to 14, the minimum length of the result; longer field
    // strings make it longer.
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
