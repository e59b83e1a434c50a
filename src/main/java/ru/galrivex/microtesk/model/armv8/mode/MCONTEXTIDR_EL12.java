/*
 * A MODE primitive named CONTEXTIDR_EL12 whose access returns the PE's CONTEXTIDR_EL1 register
 * location, the same one MCONTEXTIDR_EL1 returns. Its init stores sys_op1 = 5 where
 * MCONTEXTIDR_EL1 stores 0, and the other four encoding fields are equal. So image output differs
 * between the two modes while their locations come from one register. syntax, image and action
 * call init first so the temporaries hold these values.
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

public final class MCONTEXTIDR_EL12 extends IsaPrimitive {
  public static final String NAME = "MCONTEXTIDR_EL12";

  /**
   * Registers the mode under NAME as kind MODE with a DWORD value type; INFO exposes this
   * descriptor.
   */
  private static final class Info extends
    IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MCONTEXTIDR_EL12.NAME,
        MCONTEXTIDR_EL12.class, TypeDefs.DWORD);
    }

    /**
     * No operands are taken, so args is not read and a fresh instance is returned.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCONTEXTIDR_EL12();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * The only value here that differs from MCONTEXTIDR_EL1 is sys_op1, 5 instead of 0; the stores
   * replace all five fields on every call.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.low_op0.access().store( Data.valueOf(TypeDefs.BIT,1) );
    vars.sys_op1.access().store( Data.valueOf(Type.CARD(3),5) );
    vars.sys_crn.access().store( Data.valueOf(Type.CARD(4),13) );
    vars.sys_crm.access().store( Data.valueOf(Type.CARD(4),0) );
    vars.sys_op2.access().store( Data.valueOf(Type.CARD(3),1) );
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format(
       "CONTEXTIDR_EL12" );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // For this mode, the second slot gets the text of 5, padded to at least three characters; the
    // other slots match MCONTEXTIDR_EL1.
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

    // Leaves only the five encoding values in vars; the register is not read or written.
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
    // Takes CONTEXTIDR_EL1 rather than a field named after this mode, so both context modes hand
    // annotate the same PE register location.
    return annotate( pe.CONTEXTIDR_EL1.access(), vars );
  }
}
