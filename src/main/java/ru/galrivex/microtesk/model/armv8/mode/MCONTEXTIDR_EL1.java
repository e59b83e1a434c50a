/*
 * A MODE primitive for the PE's CONTEXTIDR_EL1 register. init stores 1, 0, 13, 0 and 1 into
 * low_op0, sys_op1, sys_crn, sys_crm and sys_op2 of the caller's TempVars. syntax, image and
 * action call init first. access returns the register location together with vars through
 * annotate. MCONTEXTIDR_EL12 returns this same location but stores 5 in sys_op1, so its image
 * differs while it reaches the same register.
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

public final class MCONTEXTIDR_EL1 extends IsaPrimitive {
  public static final String NAME = "MCONTEXTIDR_EL1";

  private static final class Info extends
    IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MCONTEXTIDR_EL1.NAME, MCONTEXTIDR_EL1.class,
        TypeDefs.DWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCONTEXTIDR_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Every field is overwritten, so the result does not depend on what the temporaries held before;
   * sys_crn becomes 13 even if a CNTV mode had just left 14 there.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.low_op0.access().store( Data.valueOf(TypeDefs.BIT,1) );
    vars.sys_op1.access().store( Data.valueOf(Type.CARD(3),0) );
    vars.sys_crn.access().store( Data.valueOf(Type.CARD(4),13) );
    vars.sys_crm.access().store( Data.valueOf(Type.CARD(4),0) );
    vars.sys_op2.access().store( Data.valueOf(Type.CARD(3),1) );
  }

  /**
   * The format string has no placeholders, so format returns it unchanged; init runs only for its
   * effect on vars.
   */
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format(
       "CONTEXTIDR_EL1" );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Here the slots receive the texts of 1, 0, 13, 0 and 1, right-aligned to widths 1, 3, 4, 4
    // and 3.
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

    // action only resets the temporaries and leaves the register untouched.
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
    // annotate receives the PE's CONTEXTIDR_EL1 location along with vars; the encoding fields do
    // not choose the location.
    return annotate( pe.CONTEXTIDR_EL1.access(), vars );
  }
}
