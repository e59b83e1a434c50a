/*
 * Models the subic mnemonic without logic of its own. init writes 0 into the shared Rc temporary,
 * then syntax, image and action each build an addic_general from that Rc value, rd, ra and the
 * immediate, and let it print, encode or execute. Info turns a named argument map into a subic,
 * and its Info_instruction shortcut builds the same operands wrapped in an instruction. Every
 * public entry point calls init first, so addic_general reads the Rc this mnemonic sets, not one
 * left by an earlier instruction.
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

public final class subic extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "subic", subic.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
      // Registers Info_instruction under the "#root" key as a second way to build subic, already
      // wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R ra = getArgument("ra", args);
      Immediate simm = getArgument("simm", args);
      return new subic(rd, ra, simm);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "subic", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R ra = getArgument("ra", args);
      Immediate simm = getArgument("simm", args);
      return new instruction(new subic(rd, ra, simm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R ra;
  public final Immediate simm;

  /**
   * Each operand is kept as a public field and is also registered under the same name Info
   * declared.
   */
  public subic(final R rd, final R ra, final Immediate simm) {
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
    // Rc 0 is the only difference from subic_d, which stores 1 here.
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // Prints simm unchanged, while image and action pass its negation: for simm 5 the text keeps
    // 5.
    return String.format("subic %s", new addic_general(
          new Immediate(vars.Rc.access()), rd, ra, simm).text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // Encodes with the negated immediate, so simm 5 becomes the addic_general image for -5.
    return String.format("%s", new addic_general(
        new Immediate(vars.Rc.access()),
        rd,
        ra,
        new Immediate(simm.access().load().negate())).image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    init(vars);

    // Subtraction runs as addic_general with the negated immediate, so simm 5 is passed as -5.
    new addic_general(new Immediate(vars.Rc.access()), rd, ra,
        new Immediate(simm.access().load().negate())).execute(pe, vars);
  }

  /**
   * Does nothing: Rc is not set and no operand is read.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
