/*
 * Models an internal operation that takes six system-access operand fields (three 2- or 3-bit
 * codes, two nibbles and a read bit) and reports its outcome through the shared temporary
 * checkUnallocatedSystemAccessValue rather than a return value. The nested Info declares the
 * operand names and types and rebuilds an instance from a name-to-primitive map. The constructor
 * stores the same operands both as public fields and as named arguments. Other operations in this
 * package run such primitives through execute and then read the temporary.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CheckUnallocatedSystemAccess extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO;

  /**
   * Describes the operand signature. The names here must match the ones create looks up and the
   * ones the constructor registers, because operands are found by name.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "CheckUnallocatedSystemAccess", CheckUnallocatedSystemAccess.class, null);
      addArgument("sop0", Type.CARD(2));
      addArgument("sop1", Type.CARD(3));
      addArgument("scrn", TypeDefs.NIBBLE);
      addArgument("scrm", TypeDefs.NIBBLE);
      addArgument("sop2", Type.CARD(3));
      addArgument("read", TypeDefs.BIT);
    }

    /**
     * Each looked-up argument is cast to Immediate, so a map entry of another primitive kind fails
     * here with ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate sop0 = (Immediate)getArgument("sop0", args);
      final Immediate sop1 = (Immediate)getArgument("sop1", args);
      final Immediate scrn = (Immediate)getArgument("scrn", args);
      final Immediate scrm = (Immediate)getArgument("scrm", args);
      final Immediate sop2 = (Immediate)getArgument("sop2", args);
      final Immediate read = (Immediate)getArgument("read", args);
      return new CheckUnallocatedSystemAccess(sop0, sop1, scrn, scrm, sop2, read);
    }
  }

  static {
    INFO = new Info();
  }

  public final Immediate sop0;
  public final Immediate sop1;
  public final Immediate scrn;
  public final Immediate scrm;
  public final Immediate sop2;
  public final Immediate read;

  public CheckUnallocatedSystemAccess(final Immediate sop0, final Immediate sop1, final Immediate scrn, final Immediate scrm, final Immediate sop2, final Immediate read) {
    // Marked INTERNAL, like the other helper operations here that are run from inside other
    // operations' actions.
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

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Stores BIT 0 whatever the six operands hold, because none of them is read. Any caller that
    // reads checkUnallocatedSystemAccessValue after this action therefore gets 0.
    vars.checkUnallocatedSystemAccessValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
