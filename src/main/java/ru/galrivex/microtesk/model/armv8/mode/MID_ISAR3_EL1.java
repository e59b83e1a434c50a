/*
 * Defines a MODE primitive, created without arguments, whose location is the PE field
 * ID_ISAR3_EL1. init writes five constants into TempVars fields that every mode in this document
 * also writes. syntax, image and action each call init first, so image reads this mode's values
 * and not whatever another primitive stored there. access hands out the PE location, and the class
 * keeps no state of its own.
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

public final class MID_ISAR3_EL1 extends IsaPrimitive {
  public static final String NAME = "MID_ISAR3_EL1";

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MID_ISAR3_EL1.class, TypeDefs.DWORD);
    }

    /**
     * The args map is ignored; each call returns a new instance.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MID_ISAR3_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Stores low_op0 = 1, sys_op1 = 0, sys_crn = 0, sys_crm = 2, sys_op2 = 3, overwriting what the
   * TempVars fields held before.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 3));
  }

  /**
   * Calls init only for its effect on vars; the returned text never varies.
   */
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("ID_ISAR3_EL1");
  }

  /**
   * After init the loaded values are 1, 0, 0, 2, 3. Their toString forms are joined with minimum
   * widths 1, 3, 4, 4, 3, which match BIT and the Type.CARD sizes. A shorter form is left-padded
   * with spaces, and a longer one is kept whole, never cut.
   */
  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("%1s%3s%4s%4s%3s"
                        , vars.low_op0.access().load().toString()
                        , vars.sys_op1.access().load().toString()
                        , vars.sys_crn.access().load().toString()
                        , vars.sys_crm.access().load().toString()
                        , vars.sys_op2.access().load().toString());
  }

  /**
   * Does nothing beyond init; no PE state is read or written.
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  /**
   * A procElem that is not a PE fails the cast with ClassCastException before any location is
   * returned.
   */
  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    return annotate(pe.ID_ISAR3_EL1.access(), vars);
  }
}
