/*
 * A MODE primitive that stands for the PE's CNTV_CVAL_EL0 register and takes no operands. Its init
 * writes five encoding fields into the caller's TempVars. Storing 2 in sys_op2 is what separates
 * it from the CTL and TVAL modes in this package, which store 1 and 0 there and match it in the
 * other four fields. syntax, image and action run init before anything else, and access yields the
 * register's location.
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

public final class MCNTV_CVAL_EL0 extends IsaPrimitive {
  public static final String NAME = "MCNTV_CVAL_EL0";

  private static final class Info extends
    IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MCNTV_CVAL_EL0.NAME, MCNTV_CVAL_EL0.class,
        TypeDefs.DWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCNTV_CVAL_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Stores overwrite rather than merge, so the method can run any number of times with the same
   * outcome.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.low_op0.access().store( Data.valueOf(TypeDefs.BIT,1) );
    vars.sys_op1.access().store( Data.valueOf(Type.CARD(3),3) );
    vars.sys_crn.access().store( Data.valueOf(Type.CARD(4),14) );
    vars.sys_crm.access().store( Data.valueOf(Type.CARD(4),3) );
    vars.sys_op2.access().store( Data.valueOf(Type.CARD(3),2) );
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    // The constant text needs none of the fields, yet init still runs, leaving the temporaries set
    // as a side effect.
    init(vars);
    return String.format(
       "CNTV_CVAL_EL0" );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The five strings fill columns of at least 1, 3, 4, 4 and 3 characters, right-aligned, in the
    // order op0, op1, crn, crm, op2.
    return String.format(
       "%1s%3s%4s%4s%3s",
       vars.low_op0.access().load().toString(),
       vars.sys_op1.access().load().toString(),
       vars.sys_crn.access().load().toString(),
       vars.sys_crm.access().load().toString(),
       vars.sys_op2.access().load().toString() );
  }

  public void action(
      final ProcessingElement procElem, final TemporaryVariables tempVars) {

    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Only refreshes the temporaries; the register itself is neither read nor written.
    init(vars);
  }

  public void decode(final TemporaryVariables tempVars) {
         final PE pe = null;
     final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public Location access(
      final ProcessingElement procElem, final TemporaryVariables tempVars) {

    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    return annotate( pe.CNTV_CVAL_EL0.access(), vars );
  }
}
