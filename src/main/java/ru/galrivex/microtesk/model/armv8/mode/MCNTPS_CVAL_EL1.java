/*
 * Defines an operand-free MODE primitive of DWORD type that stands for the PE location
 * CNTPS_CVAL_EL1. init writes this mode's five constant encoding fields into the shared TempVars.
 * syntax, image and action call init first, so fields left there by another primitive never reach
 * their results. access hands back the PE location itself, wrapped by annotate with the same
 * temporaries.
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
 * MCNTPS_CVAL_EL1
 */

public final class MCNTPS_CVAL_EL1 extends IsaPrimitive {
  public static final String NAME = "MCNTPS_CVAL_EL1";

  /**
   * Descriptor under which the mode is registered; create ignores the argument map because the
   * mode has no operands.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "MCNTPS_CVAL_EL1", MCNTPS_CVAL_EL1.class, TypeDefs.DWORD); 
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCNTPS_CVAL_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;

    // Fixed encoding: low_op0 1, sys_op1 7, sys_crn 14, sys_crm 2, sys_op2 2. Each value fits its
    // width, since CARD(3) holds 0 to 7 and CARD(4) holds 0 to 15.
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 7));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    return String.format("CNTPS_CVAL_EL1"
        );
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    // Joins the fields in encoding order with minimum widths 1, 3, 4, 4 and 3, matching their bit
    // sizes. A shorter string is left-padded with spaces and a longer one is never cut.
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

    return annotate(pe.CNTPS_CVAL_EL1.access(), vars);
  }
}
