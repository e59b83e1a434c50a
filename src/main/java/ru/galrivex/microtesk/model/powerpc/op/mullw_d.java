/*
 * Describes the dotted mullw. form, which differs from mullw only in storing 1 rather than 0 into
 * Rc before building a mullw_general, while OE stays 0. syntax, image and action each call init
 * first. Each then hands the Rc and OE immediates, along with rd, ra and rb, to that general
 * primitive, so the dot in the mnemonic matches the Rc value. Info builds a bare mullw_d, and its
 * #root shortcut wraps one in an instruction.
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

public final class mullw_d extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "mullw_d", mullw_d.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      // The shortcut reuses the argument names rd, ra and rb, so the wrapped form is built from
      // the same inputs.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = getArgument("rd", args);
      final R ra = getArgument("ra", args);
      final R rb = getArgument("rb", args);
      return new mullw_d(rd, ra, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mullw_d", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = getArgument("rd", args);
      final R ra = getArgument("ra", args);
      final R rb = getArgument("rb", args);
      // The returned value is the instruction wrapper, not the mullw_d itself.
      return new instruction(new mullw_d(rd, ra, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public mullw_d(R rd, R ra, R rb) {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  public void init(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;

    // Rc = 1 is the only difference from mullw.init. OE is still written as 0 so that a value left
    // by another operation in the shared TempVars is not carried over.
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;

    init(vars);

    // The dot is part of the literal mnemonic and prints whatever Rc holds, so init is what keeps
    // the two consistent.
    return String.format(
      "mullw. %s",
      new mullw_general(
        new Immediate(vars.Rc.access()),
        new Immediate(vars.OE.access()),
        rd,
        ra,
        rb
      ).text(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;

    init(vars);

    return String.format(
      "%s",
      new mullw_general(
        new Immediate(vars.Rc.access()),
        new Immediate(vars.OE.access()),
        rd,
        ra,
        rb
      ).image(vars)
    );
  }

  public void action(final ProcessingElement procElem,
                     final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;

    TempVars vars = (TempVars) tempVars;

    init(vars);

    new mullw_general(
      new Immediate(vars.Rc.access()),
      new Immediate(vars.OE.access()),
      rd,
      ra,
      rb
    ).execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;
  }
}
