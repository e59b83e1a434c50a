/*
 * A MODE primitive for the PE's CNTV_TVAL_EL0 register that takes no operands. init fixes the five
 * encoding temporaries and stores 0 in sys_op2. syntax, image and action each start by calling
 * init, so their results come from this mode's values alone. access returns the register location
 * wrapped by annotate.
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

public final class MCNTV_TVAL_EL0 extends IsaPrimitive {
  public static final String NAME = "MCNTV_TVAL_EL0";

  /**
   * Describes the mode to the superclass as kind MODE with NAME, this class and a DWORD value
   * type; INFO holds the instance created here.
   */
  private static final class Info extends
    IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MCNTV_TVAL_EL0.NAME, MCNTV_TVAL_EL0.class,
        TypeDefs.DWORD);
    }

    /**
     * Ignores args, since the mode has no operands to bind.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCNTV_TVAL_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * A null tempVars passes the cast but fails on the first store with NullPointerException; a
   * TempVars of another class throws ClassCastException.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.low_op0.access().store( Data.valueOf(TypeDefs.BIT,1) );
    vars.sys_op1.access().store( Data.valueOf(Type.CARD(3),3) );
    vars.sys_crn.access().store( Data.valueOf(Type.CARD(4),14) );
    vars.sys_crm.access().store( Data.valueOf(Type.CARD(4),3) );
    vars.sys_op2.access().store( Data.valueOf(Type.CARD(3),0) );
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format(
       "CNTV_TVAL_EL0" );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // String.format gets one string per %Ns slot, so the fields appear in the order init stored
    // them, each padded on the left to its slot width.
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

    // The cast still runs, so a foreign ProcessingElement throws here.
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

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
    // The location comes straight from the PE's CNTV_TVAL_EL0 field and is passed to annotate
    // together with vars.
    return annotate( pe.CNTV_TVAL_EL0.access(), vars );
  }
}
