/*
 * Models subo., which keeps subo's behaviour but delegates to subfo_d. image and action construct
 * subfo_d(rd, rb, ra), exchanging ra and rb, and let it encode or execute, while syntax writes
 * "subo." and the register texts in their given order. Info turns the named rd, ra and rb
 * arguments into a subo_d, and its Info_instruction shortcut produces one wrapped in an
 * instruction. init is empty, but every entry point calls it anyway.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subo_d extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "subo_d", subo_d.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R ra = getArgument("ra", args);
      R rb = getArgument("rb", args);
      return new subo_d(rd, ra, rb);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "subo_d", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R ra = getArgument("ra", args);
      R rb = getArgument("rb", args);
      return new instruction(new subo_d(rd, ra, rb));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R ra;
  public final R rb;

  /**
   * Each register is both a field and a named argument under the name Info declared.
   */
  public subo_d(final R rd, final R ra, final R rb) {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // The dotted mnemonic is followed by space-separated register texts.
    return String.format("subo. %s %s %s",
        rd.text(vars), ra.text(vars), rb.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // Operand swap example: subo. r1, r2, r3 is encoded as subfo_d with r1, r3, r2.
    return String.format("%s", new subfo_d(rd, rb, ra).image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    init(vars);

    // Runs the swapped subfo_d, so rb and ra reach it in reversed order.
    new subfo_d(rd, rb, ra).execute(pe, vars);
  }

  /**
   * Performs no steps and touches no temporary.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
