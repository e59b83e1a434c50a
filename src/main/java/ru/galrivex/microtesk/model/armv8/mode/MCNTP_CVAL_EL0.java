/*
 * Models the operand-free MODE primitive for the PE location CNTP_CVAL_EL0, typed DWORD. Its
 * encoding constants live in the shared TempVars and are written by init. syntax, image and action
 * call init on entry so they work from this mode's values, while access returns the PE location
 * through annotate.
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
 * MCNTP_CVAL_EL0
 */

public final class MCNTP_CVAL_EL0 extends IsaPrimitive {
  public static final String NAME = "MCNTP_CVAL_EL0";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The registration key is the mode name MCNTP_CVAL_EL0, not the printed syntax
      // CNTP_CVAL_EL0.
      super(IsaPrimitiveKind.MODE, "MCNTP_CVAL_EL0", MCNTP_CVAL_EL0.class, TypeDefs.DWORD); 
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCNTP_CVAL_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;

    // Values: low_op0 1, sys_op1 3, sys_crn 14, sys_crm 2, sys_op2 2. These match MCNTPS_CVAL_EL1
    // except sys_op1, which is 3 here and 7 there.
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    return String.format("CNTP_CVAL_EL0"
        );
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    // With the values above, each string is right-aligned in a field of width 1, 3, 4, 4 and 3,
    // giving at least 15 characters in all.
    return String.format("%1s%3s%4s%4s%3s"    ,
          vars.low_op0.access().load().toString()        ,
          vars.sys_op1.access().load().toString()        ,
          vars.sys_crn.access().load().toString()        ,
          vars.sys_crm.access().load().toString()        ,
          vars.sys_op2.access().load().toString()        
        );
  }

  /**
   * Has no effect beyond rewriting the encoding fields in vars; the PE state is neither read nor
   * changed here.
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

    return annotate(pe.CNTP_CVAL_EL0.access(), vars);
  }
}
