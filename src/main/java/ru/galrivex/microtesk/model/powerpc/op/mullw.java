/*
 * Describes the plain mullw form as a wrapper over mullw_general and fixes both the Rc and OE
 * temporary variables to 0 before building it. syntax, image and action each call init first. Each
 * then passes the two flags as immediates over those TempVars slots, along with rd, ra and rb, so
 * all three paths see the same flag settings. Info builds a bare mullw, and its shortcut from
 * #root builds one wrapped in an instruction.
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

public final class mullw extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "mullw", mullw.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      // Both factories declare the same three register arguments, so either can be filled from the
      // same argument map.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = getArgument("rd", args);
      final R ra = getArgument("ra", args);
      final R rb = getArgument("rb", args);
      return new mullw(rd, ra, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mullw", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = getArgument("rd", args);
      final R ra = getArgument("ra", args);
      final R rb = getArgument("rb", args);
      return new instruction(new mullw(rd, ra, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  /**
   * The arguments are registered under the same names that the Info classes declare.
   */
  public mullw(R rd, R ra, R rb) {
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

    // Both flags are cleared on each init because the shared TempVars may still hold 1 from a
    // dotted form such as mullw_d or mulhwu_d.
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;

    init(vars);

    // Only the mnemonic is added here, and the operand text comes from mullw_general.
    return String.format(
      "mullw %s",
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

    // init must run before this, since both immediates are built over the Rc and OE slots it has
    // just set.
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
