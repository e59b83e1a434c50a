/*
 * Models subic., the Rc-setting twin of subic. init writes 1 into the shared Rc temporary, and
 * syntax, image and action then hand Rc, rd, ra and the immediate to an addic_general that prints,
 * encodes or executes the instruction. Info converts a map of rd, ra and simm into a subic_d, and
 * the Info_instruction shortcut returns it inside an instruction. Rc lives in shared temporaries,
 * so each entry point calls init before building addic_general, and a 0 left by subic or xor does
 * not leak in.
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

public final class subic_d extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "subic_d", subic_d.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
      // The "#root" shortcut lets the same arguments produce an instruction wrapper directly
      // through Info_instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R ra = getArgument("ra", args);
      Immediate simm = getArgument("simm", args);
      return new subic_d(rd, ra, simm);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "subic_d", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R rd = getArgument("rd", args);
      R ra = getArgument("ra", args);
      Immediate simm = getArgument("simm", args);
      return new instruction(new subic_d(rd, ra, simm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R ra;
  public final Immediate simm;

  /**
   * Registers each operand under the name Info declared, so that lookups by argument name find it.
   */
  public subic_d(final R rd, final R ra, final Immediate simm) {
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
    // Rc 1 goes with the dotted mnemonic; all else matches subic.
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // The dotted mnemonic is written here, and simm is shown as given, not negated.
    return String.format("subic. %s", new addic_general(
        new Immediate(vars.Rc.access()),
        rd,
        ra,
        simm).text(vars));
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

    // Execution passes the same negated value, so simm 5 reaches addic_general as -5.
    new addic_general(new Immediate(vars.Rc.access()), rd, ra,
        new Immediate(simm.access().load().negate())).execute(pe, vars);
  }

  /**
   * Performs no steps, so Rc keeps whatever value it already had.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
