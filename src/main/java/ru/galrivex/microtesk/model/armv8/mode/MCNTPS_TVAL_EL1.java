/*
 * Defines an operand-free MODE primitive of DWORD type bound to the PE location CNTPS_TVAL_EL1.
 * Its encoding constants are written into the shared TempVars by init. syntax, image and action
 * run init before anything else, so earlier values from other primitives cannot leak in. access
 * returns the PE location wrapped by annotate with those temporaries.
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
 * MCNTPS_TVAL_EL1
 */

public final class MCNTPS_TVAL_EL1 extends IsaPrimitive {
  public static final String NAME = "MCNTPS_TVAL_EL1";

  /**
   * Registers the mode by name, class and DWORD type; create needs no arguments and returns a new
   * instance on each call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "MCNTPS_TVAL_EL1", MCNTPS_TVAL_EL1.class, TypeDefs.DWORD); 
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCNTPS_TVAL_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;

    // Same fixed encoding as MCNTPS_CVAL_EL1 except sys_op2, which is 0 here instead of 2, so that
    // 3-bit field is the only thing telling the pair apart.
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 7));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    return String.format("CNTPS_TVAL_EL1"
        );
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    // With 1, 7, 14, 2 and 0 loaded, the output is their strings, each padded on the left to
    // widths 1, 3, 4, 4 and 3, in that order.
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

    // Resolves to the PE's CNTPS_TVAL_EL1 location; unlike syntax, image and action, this method
    // does not call init first.
    return annotate(pe.CNTPS_TVAL_EL1.access(), vars);
  }
}
