/*
 * Models a register-copy operation on two register operands, ra and rs, that has no behavior or
 * encoding of its own. syntax prints the operands after the "mr" mnemonic. image and action build
 * an or primitive with ra first and rs in both remaining positions, then return its image or run
 * it. Info tells a factory the operand names and types, and its shortcut builds the same operation
 * already wrapped in an instruction.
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

public final class mr extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Declares the argument names ra and rs with the R mode's info; these names must match the keys
   * create reads back. Info_instruction is registered as a shortcut under the "#root" name.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mr", mr.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      return new mr(ra, rs);
    }
  }

  /**
   * Takes the same two arguments but returns an instruction wrapping a new mr, so a caller using
   * this shortcut gets a whole instruction in one step.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mr", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      return new instruction(new mr(ra, rs));
    }
  }

  public final R ra;
  public final R rs;

  public mr(final R ra, final R rs) {
    this.ra = ra;
    this.rs = rs;

    // Records each operand in the base class under the same name Info declares for it.
    addArgument("ra", ra);
    addArgument("rs", rs);
  }

  /**
   * Stores nothing, so the temporary state seen by syntax, image and action is the same before and
   * after this call.
   */
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    return String.format("mr %s, %s", ra.text(vars__), rs.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // The encoding is entirely the one the or primitive produces for operands (ra, rs, rs).
    return String.format("%s", new or(ra, rs, rs).image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    new or(ra, rs, rs).execute(pe__, vars__);
  }

  /**
   * Leaves the temporaries untouched and, unlike the three methods above, does not call init.
   */
  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }


}
