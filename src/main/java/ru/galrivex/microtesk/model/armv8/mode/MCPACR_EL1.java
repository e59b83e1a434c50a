/*
 * A MODE primitive for the PE's CPACR_EL1 register that takes no operands. init stores 1, 0, 1, 0
 * and 2 into the five encoding temporaries. syntax, image and action call init first. Its syntax
 * text is lowercase, unlike the upper-case NAME, while the other modes in this package print text
 * matching their NAME without its leading M. access returns the register location through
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

public final class MCPACR_EL1 extends IsaPrimitive {
  public static final String NAME = "MCPACR_EL1";

  /**
   * Tells the superclass this is a MODE with this name and class and a DWORD value type; the
   * descriptor is exposed as INFO.
   */
  private static final class Info extends
    IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, MCPACR_EL1.NAME, MCPACR_EL1.class,
        TypeDefs.DWORD);
    }

    /**
     * args is not consulted, since the mode binds no operands; each call returns a new instance.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCPACR_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Replaces every field on each call; sys_crn becomes 1 here even if a CONTEXTIDR mode left 13.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.low_op0.access().store( Data.valueOf(TypeDefs.BIT,1) );
    vars.sys_op1.access().store( Data.valueOf(Type.CARD(3),0) );
    vars.sys_crn.access().store( Data.valueOf(Type.CARD(4),1) );
    vars.sys_crm.access().store( Data.valueOf(Type.CARD(4),0) );
    vars.sys_op2.access().store( Data.valueOf(Type.CARD(3),2) );
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Returns the literal unchanged, since it contains no format specifiers.
    return String.format(
       "cpacr_el1" );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The slots get the texts of 1, 0, 1, 0 and 2, each right-aligned to at least 1, 3, 4, 4 and 3
    // characters.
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

    // Sets the temporaries only; CPACR_EL1 itself is not touched.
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
    // The location comes from the PE's CPACR_EL1 field and is handed to annotate with vars.
    return annotate( pe.CPACR_EL1.access(), vars );
  }
}
