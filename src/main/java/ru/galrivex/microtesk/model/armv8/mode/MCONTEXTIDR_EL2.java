/*
 * A MODE primitive for the PE's CONTEXTIDR_EL2 register with no operands. init fills the five
 * encoding temporaries with 1, 4, 13, 0 and 1. These share sys_crn, sys_crm and sys_op2 with the
 * two other CONTEXTIDR modes and differ from them only in sys_op1. syntax, image and action call
 * init before anything else. access returns the register location passed through annotate.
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

public final class MCONTEXTIDR_EL2 extends IsaPrimitive {
  public static final String NAME = "MCONTEXTIDR_EL2";

  /**
   * Supplies the superclass with kind MODE, NAME, this class and the TypeDefs.DWORD value type.
   */
  private static final class Info extends
    IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MCONTEXTIDR_EL2.NAME, MCONTEXTIDR_EL2.class,
        TypeDefs.DWORD);
    }

    /**
     * The args map is unused because no operands exist.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCONTEXTIDR_EL2();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Unconditional overwrites keep the result independent of earlier contents; sys_op1 becomes 4
   * whether another mode left 0 or 5.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.low_op0.access().store( Data.valueOf(TypeDefs.BIT,1) );
    vars.sys_op1.access().store( Data.valueOf(Type.CARD(3),4) );
    vars.sys_crn.access().store( Data.valueOf(Type.CARD(4),13) );
    vars.sys_crm.access().store( Data.valueOf(Type.CARD(4),0) );
    vars.sys_op2.access().store( Data.valueOf(Type.CARD(3),1) );
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format(
       "CONTEXTIDR_EL2" );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Slot widths 1, 3, 4, 4 and 3 are minimums; String.format pads shorter texts with spaces on
    // the left and keeps longer ones whole.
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

    // Throws ClassCastException when procElem is not this model's PE.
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
    // Unlike the EL12 mode, this reads the PE's own CONTEXTIDR_EL2 field.
    return annotate( pe.CONTEXTIDR_EL2.access(), vars );
  }
}
