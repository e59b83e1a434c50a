/*
 * Front end for the unsigned high-word multiply with the record bit cleared. Each of syntax, image
 * and action first runs init, which stores 0 into the shared Rc temporary. It then builds a
 * mulhwu_general over an Immediate on that Rc location plus rd, ra and rb, and returns its text,
 * returns its image, or executes it. Rc is shared state in TempVars that other operations
 * overwrite. The call order therefore matters: init first, then construction and use of
 * mulhwu_general.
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

public final class mulhwu extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Declares rd, ra and rb with the R mode's info under the names create reads. The shortcut under
   * "#root" produces the operation wrapped in an instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mulhwu", mulhwu.class, null);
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
      return new mulhwu(rd, ra, rb);
    }
  }

  /**
   * Same three arguments as Info, but create returns an instruction holding a new mulhwu instead
   * of the bare operation.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mulhwu", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      return new instruction(new mulhwu(rd, ra, rb));
    }
  }

  public final R rd;
  public final R ra;
  public final R rb;

  public mulhwu(final R rd, final R ra, final R rb) {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    // Records the operands in the base class under the names Info declares.
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  /**
   * Stores the one-bit value 0 into Rc. This is the record value that mulhwu_general receives
   * through the Immediate built in each method below.
   */
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    vars__.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Output is "mulhwu", one space, then the operand text mulhwu_general produces for rd, ra and
    // rb.
    return String.format("mulhwu %s", new mulhwu_general(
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

    // The whole encoding comes from mulhwu_general, built with the Rc value 0 that init just
    // wrote.
    return String.format("%s", new mulhwu_general(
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

    // Execution is delegated entirely to mulhwu_general, with 0 supplied as its record operand.
    new mulhwu_general(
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
