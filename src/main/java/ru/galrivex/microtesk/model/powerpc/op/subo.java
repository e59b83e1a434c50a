/*
 * Models subo, the PowerPC extended mnemonic for subfo with its last two registers swapped. image
 * and action build subfo(rd, rb, ra) and delegate encoding and execution to it, while syntax
 * prints "subo" and the three register texts in the order given. Info creates subo from the named
 * rd, ra and rb arguments, and the Info_instruction shortcut wraps it in an instruction. init sets
 * nothing, but each entry point calls it first.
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

public final class subo extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "subo", subo.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      // Registers the "#root" shortcut that yields an instruction-wrapped subo from the same three
      // register arguments.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R ra = getArgument("ra", args);
      R rb = getArgument("rb", args);
      return new subo(rd, ra, rb);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "subo", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R ra = getArgument("ra", args);
      R rb = getArgument("rb", args);
      return new instruction(new subo(rd, ra, rb));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R ra;
  public final R rb;

  public subo(final R rd, final R ra, final R rb) {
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

    // Registers are separated by single spaces, with no commas.
    return String.format("subo %s %s %s",
         rd.text(vars), ra.text(vars), rb.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // The swap is what makes this subo: subo r1, r2, r3 is encoded as subfo r1, r3, r2.
    return String.format("%s", new subfo(rd, rb, ra).image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    init(vars);

    // Executes the same swapped subfo, so subfo receives rb then ra and writes its result to rd.
    new subfo(rd, rb, ra).execute(pe, vars);
  }

  /**
   * Performs no steps.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
