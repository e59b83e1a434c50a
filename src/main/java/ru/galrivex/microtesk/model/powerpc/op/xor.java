/*
 * Models the xor mnemonic as a thin front for xor_general. init writes 0 into the shared Rc
 * temporary, and syntax, image and action each build an xor_general from that Rc value and the ra,
 * rs and rb registers, then delegate text, encoding or execution to it. Operands pass in the order
 * given, with no swapping or negation. Info builds xor from named ra, rs and rb arguments, and the
 * Info_instruction shortcut yields it wrapped in an instruction.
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

public final class xor extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "xor", xor.class, null);
      // Arguments are declared ra, rs, rb, and create and the constructor take them in that order.
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R ra = getArgument("ra", args);
      R rs = getArgument("rs", args);
      R rb = getArgument("rb", args);
      return new xor(ra, rs, rb);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "xor", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      R ra = getArgument("ra", args);
      R rs = getArgument("rs", args);
      R rb = getArgument("rb", args);
      return new instruction(new xor(ra, rs, rb));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R ra;
  public final R rs;
  public final R rb;

  public xor(final R ra, final R rs, final R rb) {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;

    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;
    // Rc 0 is written before each use, so xor_general reads 0 rather than a value a dotted
    // instruction left in the shared temporary.
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // Only the mnemonic is written here; the operand text comes from xor_general.
    return String.format("xor %s", new xor_general(new Immediate(vars.Rc.access()), ra, rs, rb).text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;

    init(vars);

    // Encoding is left entirely to xor_general with the same Rc and registers.
    return String.format("%s", new xor_general(new Immediate(vars.Rc.access()), ra, rs, rb).image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    init(vars);

    // Execution hands the same Rc, ra, rs and rb to xor_general unchanged.
    new xor_general(new Immediate(vars.Rc.access()), ra, rs, rb).execute(pe, vars);
  }

  /**
   * Performs no steps.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
