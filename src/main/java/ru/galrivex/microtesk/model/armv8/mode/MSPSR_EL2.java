/*
 * Models the SPSR_EL2 operand as a MODE primitive of the ARMv8 model, bound to the processing
 * element's SPSR_EL2 register. init fills the shared TempVars with five fixed field values.
 * syntax, image and action call init before anything else, so the fields hold this mode's values
 * even if another primitive stored different ones. access returns the register location and does
 * not depend on those fields being set.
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

/**
 * SPSR_EL2 — Saved Program Status Register for Exception Level 2.
 */

public final class MSPSR_EL2 extends IsaPrimitive {
  public static final String NAME = "MSPSR_EL2";

  /**
   * Describes the mode with kind MODE, NAME, this class and type TypeDefs.SPSR_EL_gen. create
   * builds a fresh instance and ignores the argument map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MSPSR_EL2.class, TypeDefs.SPSR_EL_gen);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MSPSR_EL2();
    }
  }

  /**
   * Shared descriptor through which the model creates instances of this mode.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Stores 1, 4, 4, 0 and 0, typed as a BIT and cardinals of 3, 4, 4 and 3 bits. Only the second
   * field differs from the EL12 and EL3 modes.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 4));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  };

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);

    return (String.format("SPSR_EL2"));
  }

  /**
   * init must run before the loads, or the image would show whatever the shared fields last held.
   * Widths 1, 3, 4, 4 and 3 pad shorter strings with leading spaces.
   */
  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);

    return (String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), vars.sys_op1
        .access().load().toString(), vars.sys_crn.access().load().toString(), vars.sys_crm.access()
        .load().toString(), vars.sys_op2.access().load().toString()));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  /**
   * Does not call init. It hands pe.SPSR_EL2's location and the temporary variables to the
   * inherited annotate.
   */
  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    return (annotate(pe.SPSR_EL2.access(), vars));
  }
}
