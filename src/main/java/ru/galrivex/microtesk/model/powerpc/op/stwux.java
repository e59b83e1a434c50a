/*
 * Models the updating register-indexed store, with register operands rs, ra and rb fixed at
 * construction. Info creates a bare stwux, and its Info_instruction shortcut wraps the same
 * operands in an instruction. init writes this operation's XO_10 code and sets upd_flag_mmu to 1
 * in the shared TempVars, and syntax, image and action each call it before those temporaries are
 * read. image encodes through slx_general_image, and action runs storex_general with the flag and
 * a byte_num of 4. Compared with sthx it differs in the XO_10 value, the update flag and byte_num.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Class {@code stwux}.
 */
public final class stwux extends IsaPrimitive {
  /**
   * Class {@code stwux.Info_instruction}.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "stwux", instruction.class, null);

      this.addArgument("rs", R.INFO);
      this.addArgument("ra", R.INFO);
      // All three operands are registers, so this form carries no immediate and create casts each
      // argument to R.
      this.addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) this.getArgument("rs", args);
      final R ra = (R) this.getArgument("ra", args);
      final R rb = (R) this.getArgument("rb", args);
      return new instruction(new stwux(rs, ra, rb));
    }
  }

  /**
   * Class {@code stwux.Info}.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "stwux", stwux.class, null);

      this.addArgument("rs", R.INFO);
      this.addArgument("ra", R.INFO);
      this.addArgument("rb", R.INFO);

      // Attaches the wrapping descriptor under "#root", so INFO also offers the form whose create
      // returns an instruction.
      this.addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) this.getArgument("rs", args);
      final R ra = (R) this.getArgument("ra", args);
      final R rb = (R) this.getArgument("rb", args);
      return new stwux(rs, ra, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R ra;
  public final R rb;

  public stwux(final R rs, final R ra, final R rb) {
    this.rs = rs;
    this.ra = ra;
    this.rb = rb;

    this.addArgument("rs", this.rs);
    this.addArgument("ra", this.ra);
    this.addArgument("rb", this.rb);
  }

  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    // Fixed code typed CARD(10), read back through XO_10 by image.
    vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 183));
    // The 1 stored here becomes upd in storex_general, where sthx stores 0.
    vars.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Prints the three register texts in the order rs, ra, rb, matching the argument order used to
    // build the operation.
    return String.format("stwux %s, %s, %s",
      this.rs.text(vars),
      this.ra.text(vars),
      this.rb.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Encodes through slx_general_image from XO_10, valid only because init has just written this
    // operation's code there.
    return String.format("%s", new slx_general_image(this.rs, this.ra, this.rb,
      new Immediate(vars.XO_10.access())).image(vars));  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Passes the update flag of 1 from init and a byte_num of 4, against sthx's 0 and 2.
    new storex_general(this.rs, this.ra, this.rb, new Immediate(vars.upd_flag_mmu.access()),
      new Immediate(Data.valueOf(Type.CARD(3), 4))).execute(pe, vars);
  }

  /**
   * Leaves the temporaries untouched; the operands are already held in the final fields.
   */
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
