/*
 * Provides an ARMv8 mode without operands that only writes fixed field values. Its descriptor
 * creates instances, and init places constants in the shared temporaries. syntax, image and action
 * each refresh those temporaries by calling init before their own work. image formats sys_op1,
 * sys_crn, sys_crm and sys_op2 into one padded string.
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

public final class MVAE3 extends IsaPrimitive
{
  public final static String NAME = "MVAE3";

  /**
   * Descriptor registering this class as a MODE under NAME.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, NAME,
        MVAE3.class, null);
    }

    /**
     * args is never read, so any map, even null, gives the same new instance.
     */
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MVAE3();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Stores sys_op1=6, sys_crn=8, sys_crm=7, sys_op2=1 and low_op0=1 in that order; repeated calls
   * leave the same values.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    tmpv.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpv.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
    tmpv.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    tmpv.sys_crm.access().store(Data.valueOf(Type.CARD(4), 7));
    tmpv.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }


  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    init(tmpv);
    return String.format("VAE3");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmpv = (TempVars) tempVars;
    init(tmpv);
    // The widths 3, 4, 4 and 3 hold each field right-aligned; low_op0 is not printed.
    return String.format("%3s%4s%4s%3s"
    ,tmpv.sys_op1.access().load().toString()
    ,tmpv.sys_crn.access().load().toString()
    ,tmpv.sys_crm.access().load().toString()
    ,tmpv.sys_op2.access().load().toString()
    );
  }

  /**
   * Runs init so the temporaries hold this mode's fields after execution.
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
