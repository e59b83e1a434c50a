/*
 * Models subis by delegating to addis with a negated immediate for both encoding and execution,
 * while syntax prints its own text instead of delegating. No Rc temporary is used, so init is
 * empty, though each entry point still calls it. Info builds a subis from the named rd, ra and
 * simm arguments, and its Info_instruction shortcut builds the same inside an instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subis extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "subis", subis.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
      // Shortcut under "#root" so the arguments can yield an instruction wrapper in one step.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R ra = getArgument("ra", args);
      Immediate simm = getArgument("simm", args);
      return new subis(rd, ra, simm);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "subis", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R ra = getArgument("ra", args);
      Immediate simm = getArgument("simm", args);
      return new instruction(new subis(rd, ra, simm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R ra;
  public final Immediate simm;

  /**
   * Operands are stored both as fields and as named arguments matching Info's declarations.
   */
  public subis(final R rd, final R ra, final Immediate simm) {
    this.rd = rd;
    this.ra = ra;
    this.simm = simm;

    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("simm", simm);
  }

  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // The immediate is printed as the decimal of its BigInteger value after the two register
    // texts, with commas between operands; simm 16 ends the text with ", 16".
    return String.format("subis %s, %s, %d",
        rd.text(vars), ra.text(vars), simm.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // Encodes as addis with -simm: simm 16 produces the addis image for -16.
    return String.format("%s", new addis(rd, ra, new Immediate(simm.access().load().negate())).image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    init(vars);

    // Execution goes through the same negated addis, so the result written to rd comes from addis
    // with -simm.
    new addis(rd, ra, new Immediate(simm.access().load().negate())).execute(pe, vars);
  }

  /**
   * Performs no steps and reads no operand.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
