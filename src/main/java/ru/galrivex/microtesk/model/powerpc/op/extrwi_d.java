/*
 * Models extrwi. (the record form) as an instruction carried out entirely by rlwinm_d. It keeps
 * its four operands, and for both the binary image and execution it builds an rlwinm_d with shift
 * k + n, mask start 0 - n and mask end 31, then hands off to it. Info describes the operand schema
 * and creates instances from a name-keyed argument map. Its shortcut Info_instruction builds the
 * same operation wrapped in an instruction, so it can stand as a root. syntax, image and action
 * each call init first, then read the operand values.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class extrwi_d extends IsaPrimitive {
  /**
   * Operand schema: two R modes and two SHIFT-typed immediates, under the names that create and
   * the constructor also use.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "extrwi_d", extrwi_d.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("n", TypeDefs.SHIFT);
      addArgument("k", TypeDefs.SHIFT);

      // The "#root" shortcut lets the same arguments build a whole instruction rather than a bare
      // op.
      addShortcut(new Info_instruction(),
                  "#root" //$NON-NLS-1$ shortcut for instruction
      );
    }

    /**
     * Each operand is fetched by its schema name and cast, so an argument of the wrong kind fails
     * here with ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args); //$NON-NLS-1$
      final R rs = (R) getArgument("rs", args); //$NON-NLS-1$
      final Immediate n = (Immediate) getArgument("n", args); //$NON-NLS-1$
      final Immediate k = (Immediate) getArgument("k", args); //$NON-NLS-1$
      return new extrwi_d(ra, rs, n, k);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "extrwi_d", instruction.class, null);

      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("n", TypeDefs.SHIFT);
      addArgument("k", TypeDefs.SHIFT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args); //$NON-NLS-1$
      final R rs = (R) getArgument("rs", args); //$NON-NLS-1$
      final Immediate n = (Immediate) getArgument("n", args); //$NON-NLS-1$
      final Immediate k = (Immediate) getArgument("k", args); //$NON-NLS-1$
      // Same operands as Info.create, with the new op wrapped in an instruction.
      return new instruction(new extrwi_d(ra, rs, n, k));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final Immediate n;
  public final Immediate k;

  public extrwi_d(final R ra, final R rs, final Immediate n, final Immediate k) {
    this.ra = ra;
    this.rs = rs;
    this.n = n;
    this.k = k;

    // Registers the operands on the base primitive under the schema's names.
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("n", n);
    addArgument("k", k);
  }

  public void init(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // The mnemonic carries the trailing dot, and n and k print as decimal integers, so n 16 and k
    // 0 end the text with "16, 0".
    return String.format("extrwi. %s, %s, %d, %d", ra.text(temp), rs.text(temp), n.access().load().bigIntegerValue(), k.access().load().bigIntegerValue());

  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // The encoding is rlwinm_d's. For n 16 and k 0, its operands after ra and rs are 16, the
    // SHIFT-typed result of 0 - 16, and 31.
    return String.format("%s", new rlwinm_d(ra, rs, new Immediate(k.access().load().add(n.access().load())), new Immediate(Data.valueOf(TypeDefs.SHIFT, 0).subtract(n.access().load())), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))).image(temp));
  }

  public void action(ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pE = (PE) procElem;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // A fresh rlwinm_d is built per call from the current n and k, then executed on the same
    // processing element and temporaries, so all register and flag effects come from rlwinm_d.
    new rlwinm_d(ra, rs, new Immediate(k.access().load().add(n.access().load())), new Immediate(Data.valueOf(TypeDefs.SHIFT, 0).subtract(n.access().load())), new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))).execute(pE, temp);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
  }

}
