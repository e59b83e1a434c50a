/*
 * Computes the system register trap decision for an access named by sop0, sop1, scrn, scrm, sop2
 * and read. It delegates to ID_CheckSystemRegisterTraps and copies that helper's result into
 * checkSystemRegisterTrapsValue. CheckSystemAccess reads that field right after calling this,
 * using bit 2 as the trap flag and bits 1..0 as the trap target, so the copy must happen inside
 * action.
 */
package ru.galrivex.microtesk.model.armv8.op;

import static ru.galrivex.microtesk.model.IsaPrimitiveKind.OP;
import static ru.galrivex.microtesk.model.data.Type.CARD;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CheckSystemRegisterTraps extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * The names and types registered here are the ones create looks up, so the name strings in
     * Info, create and the constructor must all agree.
     */
    Info() {
      super(OP, "CheckSystemRegisterTraps", CheckSystemRegisterTraps.class, null);
      addArgument("sop0", CARD(2));
      addArgument("sop1", CARD(3));
      addArgument("scrn", TypeDefs.NIBBLE);
      addArgument("scrm", TypeDefs.NIBBLE);
      addArgument("sop2", CARD(3));
      addArgument("read", TypeDefs.BIT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate sop0 = (Immediate) getArgument("sop0", args);
      final Immediate sop1 = (Immediate) getArgument("sop1", args);
      final Immediate scrn = (Immediate) getArgument("scrn", args);
      final Immediate scrm = (Immediate) getArgument("scrm", args);
      final Immediate sop2 = (Immediate) getArgument("sop2", args);
      final Immediate read = (Immediate) getArgument("read", args);
      return new CheckSystemRegisterTraps(sop0, sop1, scrn, scrm, sop2, read);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate sop0;
  public final Immediate sop1;
  public final Immediate scrn;
  public final Immediate scrm;
  public final Immediate sop2;
  public final Immediate read;

  /**
   * Each operand is stored as a field for action and also registered under the same name as an
   * argument of this instance.
   */
  public CheckSystemRegisterTraps(final Immediate sop0, final Immediate sop1,
      final Immediate scrn, final Immediate scrm, final Immediate sop2,
      final Immediate read) {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.sop0 = sop0;
    this.sop1 = sop1;
    this.scrn = scrn;
    this.scrm = scrm;
    this.sop2 = sop2;
    this.read = read;

    addArgument("sop0", sop0);
    addArgument("sop1", sop1);
    addArgument("scrn", scrn);
    addArgument("scrm", scrm);
    addArgument("sop2", sop2);
    addArgument("read", read);
  }

  public void action(
      final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The helper is built from the same six operands in the same order, and it reports through
    // ID_checkSystemRegisterTrapsValue.
    new ID_CheckSystemRegisterTraps(sop0, sop1, scrn, scrm, sop2, read).execute(pe, vars);

    // The value passes unchanged into the field that CheckSystemAccess reads, which keeps that
    // caller independent of the helper's own output field.
    vars.checkSystemRegisterTrapsValue.access().store(vars.ID_checkSystemRegisterTrapsValue.access().load());
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
