/*
 * Describes the mulhwu. form as a thin wrapper that fixes the Rc temporary variable to 1 and
 * passes its three registers to a mulhwu_general built on that value, which handles syntax, image
 * and execution. init must run before each mulhwu_general is built, because the Rc immediate is
 * taken from the shared TempVars that init writes. Two factories are registered: one builds this
 * primitive directly, and one, reached as a shortcut from #root, wraps it in an instruction.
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

public final class mulhwu_d extends IsaPrimitive {

  /**
   * Factory for a bare mulhwu_d, whose argument names are the same keys that create reads back
   * from args.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "mulhwu_d", mulhwu_d.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      // The shortcut lets a #root context build the wrapped form below from the same three
      // register arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = getArgument("rd", args);
      final R ra = getArgument("ra", args);
      final R rb = getArgument("rb", args);
      return new mulhwu_d(rd, ra, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mulhwu_d", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = getArgument("rd", args);
      final R ra = getArgument("ra", args);
      final R rb = getArgument("rb", args);
      // Unlike Info.create, this returns the new operation inside an instruction.
      return new instruction(new mulhwu_d(rd, ra, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public mulhwu_d(R rd, R ra, R rb) {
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

    // Setting Rc to 1 is what makes mulhwu_general update the CR0 bits after the multiply, since
    // its action tests Rc_op against 1.
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;

    init(vars);

    // The mnemonic carries the dot, and the operand list comes from mulhwu_general, so the text is
    // "mulhwu. " followed by its "rd, ra, rb" form.
    return String.format(
      "mulhwu. %s",
      new mulhwu_general(
        new Immediate(vars.Rc.access()),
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
      new mulhwu_general(
        new Immediate(vars.Rc.access()),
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

    new mulhwu_general(
      new Immediate(vars.Rc.access()),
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
