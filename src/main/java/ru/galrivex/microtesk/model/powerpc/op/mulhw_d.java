/*
 * Front end for the record form of the high-word multiply. It differs from mulhw only in storing 1
 * into the shared Rc temporary and in printing the "mulhw." mnemonic. syntax, image and action
 * each run init first, then build a mulhw_general over an Immediate on Rc plus rd, ra and rb, and
 * delegate to it. Since Rc is shared with mulhw and other callers, init must come before the
 * mulhw_general is used so its record bit reads 1.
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

public final class mulhw_d extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Argument names rd, ra and rb must match the keys create reads. The "#root" shortcut yields the
   * operation wrapped in an instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mulhw_d", mulhw_d.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      return new mulhw_d(rd, ra, rb);
    }
  }

  /**
   * Uses the same argument set as Info but wraps the new mulhw_d in an instruction, giving a
   * complete instruction in one factory call.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mulhw_d", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      return new instruction(new mulhw_d(rd, ra, rb));
    }
  }

  public final R rd;
  public final R ra;
  public final R rb;

  public mulhw_d(final R rd, final R ra, final R rb) {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    // Records the operands in the base class under the names Info declares.
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  /**
   * Writes the one-bit value 1 into Rc. Because mulhw_general tests Rc_op against 1, this makes
   * its action rewrite CR0 from the result in rd.
   */
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    vars__.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Prints "mulhw." and a space, followed by the operand text of mulhw_general.
    return String.format("mulhw. %s", new mulhw_general(
      new Immediate(vars__.Rc.access()),
      rd,
      ra,
      rb
    ).text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // The final field of this encoding is the Rc value 1 stored by init. The other fields come
    // from mulhw_general's own init and operands.
    return String.format("%s", new mulhw_general(
      new Immediate(vars__.Rc.access()),
      rd,
      ra,
      rb
    ).image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Delegates to mulhw_general. With Rc set to 1, CR0_LT, CR0_GT, CR0_EQ and CR0_SO are all
    // rewritten after rd is stored.
    new mulhw_general(
        new Immediate(vars__.Rc.access()),
        rd,
        ra,
        rb
      ).execute(pe__, vars__);
  }

  /**
   * Leaves the temporaries untouched and does not call init.
   */
  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }


}
