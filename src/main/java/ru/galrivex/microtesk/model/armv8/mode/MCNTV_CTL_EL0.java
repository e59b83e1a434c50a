/*
 * A MODE primitive whose location is the PE's CNTV_CTL_EL0 register. init stores five fixed
 * encoding values into the caller's TempVars, and syntax, image and action call init first, so
 * nothing an earlier primitive left there reaches their results. syntax gives constant text, image
 * joins the stored fields into one string, and access returns the register location passed through
 * annotate.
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

public final class MCNTV_CTL_EL0 extends IsaPrimitive {
  public static final String NAME = "MCNTV_CTL_EL0";

  /**
   * Descriptor published as INFO, telling the superclass this is a MODE with this name and class
   * and a TypeDefs.DWORD value type.
   */
  private static final class Info extends
    IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MCNTV_CTL_EL0.NAME, MCNTV_CTL_EL0.class,
        TypeDefs.DWORD);
    }

    /**
     * The args map is ignored because the mode takes no operands, and each call returns a new
     * instance.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCNTV_CTL_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Every store is unconditional, so repeated calls from syntax, image and action leave the same
   * five values.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.low_op0.access().store( Data.valueOf(TypeDefs.BIT,1) );
    vars.sys_op1.access().store( Data.valueOf(Type.CARD(3),3) );
    vars.sys_crn.access().store( Data.valueOf(Type.CARD(4),14) );
    vars.sys_crm.access().store( Data.valueOf(Type.CARD(4),3) );
    vars.sys_op2.access().store( Data.valueOf(Type.CARD(3),1) );
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format(
       "CNTV_CTL_EL0" );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Each %Ns left-pads a field's text to at least N characters and never cuts longer text, so
    // the result is at least 1+3+4+4+3 = 15 characters long.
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

    // Throws ClassCastException if procElem is not this model's PE, even though action reads no
    // register.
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
    return annotate( pe.CNTV_CTL_EL0.access(), vars);
  }
}
