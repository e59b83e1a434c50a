/*
 * Models the record form of the register-copy operation on operands ra and rs. Its behavior and
 * encoding come from an or_d primitive rather than an or primitive. syntax prints the operands
 * after the "mr." mnemonic. image and action build or_d with ra first and rs in both remaining
 * positions, then return its image or run it. Info exposes the operand names and types to a
 * factory, and its shortcut yields the operation wrapped in an instruction.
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

public final class mr_d extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * The argument names ra and rs must match the keys create reads. The Info_instruction shortcut
   * is registered under "#root".
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mr_d", mr_d.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      return new mr_d(ra, rs);
    }
  }

  /**
   * Same arguments as Info, but create wraps the new mr_d in an instruction so one factory call
   * yields a complete instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mr_d", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      return new instruction(new mr_d(ra, rs));
    }
  }

  public final R ra;
  public final R rs;

  public mr_d(final R ra, final R rs) {
    this.ra = ra;
    this.rs = rs;

    // Registers each operand with the base class under the name Info declares for it.
    addArgument("ra", ra);
    addArgument("rs", rs);
  }

  /**
   * Writes no temporaries, so it has no effect on the state the other methods read.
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

    return String.format("mr. %s, %s", ra.text(vars__), rs.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // The whole encoding is the image of or_d built with operands (ra, rs, rs).
    return String.format("%s", new or_d(ra, rs, rs).image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    new or_d(ra, rs, rs).execute(pe__, vars__);
  }

  /**
   * Does nothing and, unlike syntax, image and action, does not call init.
   */
  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }


}
