/*
 * Represents CNTP_TVAL_EL0 as an operand-free MODE primitive of DWORD type whose access resolves
 * to the PE location of the same name. init fills the shared TempVars with this mode's constant
 * encoding. syntax, image and action call init first so leftovers from other primitives cannot
 * change their output.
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

/*
 * MCNTP_TVAL_EL0
 */

public final class MCNTP_TVAL_EL0 extends IsaPrimitive {
  public static final String NAME = "MCNTP_TVAL_EL0";

  /**
   * Static descriptor held in INFO; the constructor fixes kind MODE and value type DWORD for every
   * instance built by create.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "MCNTP_TVAL_EL0", MCNTP_TVAL_EL0.class, TypeDefs.DWORD); 
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCNTP_TVAL_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;

    // low_op0 1, sys_op1 3, sys_crn 14, sys_crm 2, sys_op2 0. This differs from MCNTPS_TVAL_EL1
    // only in sys_op1, which is 3 here versus 7 there.
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    return String.format("CNTP_TVAL_EL0"
        );
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    // Minimum widths follow the declared bit sizes of the fields, so the sum 1+3+4+4+3 = 15 is the
    // shortest possible image.
    return String.format("%1s%3s%4s%4s%3s"    ,
          vars.low_op0.access().load().toString()        ,
          vars.sys_op1.access().load().toString()        ,
          vars.sys_crn.access().load().toString()        ,
          vars.sys_crm.access().load().toString()        ,
          vars.sys_op2.access().load().toString()        
        );
  }

  /**
   * Casts proc to PE, which throws ClassCastException for any other ProcessingElement, then only
   * re-runs init.
   */
  public void action(final ProcessingElement proc, final TemporaryVariables temp) {
    final PE pe = (PE) proc;
    final TempVars vars = (TempVars) temp;
    init(vars);

  }

  public void decode(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
  }

  @Override
  public Location access(final ProcessingElement proc, final TemporaryVariables temp) {
    final PE pe = (PE) proc;
    final TempVars vars = (TempVars) temp;

    // Each call returns annotate applied to an access of the PE's CNTP_TVAL_EL0.
    return annotate(pe.CNTP_TVAL_EL0.access(), vars);
  }
}
