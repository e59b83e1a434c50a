/*
 * Describes the CNTP_CTL_EL0 mode: a DWORD-typed, operand-free MODE primitive whose access yields
 * the PE location of that name. init loads its five encoding constants into the shared TempVars.
 * syntax, image and action each run init before reading or acting, so the fields hold this mode's
 * values at that point. The syntax string is fixed and does not depend on those fields.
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
 * MCNTP_CTL_EL0
 */

public final class MCNTP_CTL_EL0 extends IsaPrimitive {
  public static final String NAME = "MCNTP_CTL_EL0";

  /**
   * create discards its argument map, and every call yields a new instance; the class itself has
   * no instance fields.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "MCNTP_CTL_EL0", MCNTP_CTL_EL0.class, TypeDefs.DWORD); 
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCNTP_CTL_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;

    // Encoding: low_op0 1, sys_op1 3, sys_crn 14, sys_crm 2, sys_op2 1. sys_op2 is the only field
    // that differs from MCNTP_CVAL_EL0 and MCNTP_TVAL_EL0, which use 2 and 0.
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    return String.format("CNTP_CTL_EL0"
        );
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    // The argument order fixes the image layout; reordering these arguments changes the emitted
    // string even though the values stay the same.
    return String.format("%1s%3s%4s%4s%3s"    ,
          vars.low_op0.access().load().toString()        ,
          vars.sys_op1.access().load().toString()        ,
          vars.sys_crn.access().load().toString()        ,
          vars.sys_crm.access().load().toString()        ,
          vars.sys_op2.access().load().toString()        
        );
  }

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

    return annotate(pe.CNTP_CTL_EL0.access(), vars);
  }
}
