/*
 * Models a displacement-form store whose operands rs, D and ra are fixed at construction. Info
 * creates a bare stw, and its Info_instruction shortcut creates one wrapped in an instruction.
 * init writes this operation's OPCD code and a zero upd_flag_mmu into the shared TempVars, and
 * syntax, image and action all call it before those temporaries are read. image passes OPCD to
 * sl_general_image, while action passes upd_flag_mmu and a byte_num of 4 to store_general, which
 * sign-extends D and calls powerpc_store. stwu differs only in its OPCD value and in storing 1 as
 * the update flag.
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
 * Class {@code stw}.
 */
public final class stw extends IsaPrimitive {
  /**
   * Class {@code stw.Info_instruction}.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "stw", instruction.class, null);

      this.addArgument("rs", R.INFO);
      // D is a SHORT immediate here; it reaches powerpc_store only after store_general
      // sign-extends it to WORD.
      this.addArgument("D", TypeDefs.SHORT);
      this.addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) this.getArgument("rs", args);
      final Immediate D = (Immediate) this.getArgument("D", args);
      final R ra = (R) this.getArgument("ra", args);
      return new instruction(new stw(rs, D, ra));
    }
  }

  /**
   * Class {@code stw.Info}.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "stw", stw.class, null);

      this.addArgument("rs", R.INFO);
      this.addArgument("D", TypeDefs.SHORT);
      this.addArgument("ra", R.INFO);

      // Attaches the wrapping descriptor under "#root", so INFO also offers the form whose create
      // returns an instruction.
      this.addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) this.getArgument("rs", args);
      final Immediate D = (Immediate) this.getArgument("D", args);
      final R ra = (R) this.getArgument("ra", args);
      return new stw(rs, D, ra);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate D;
  public final R ra;

  public stw(final R rs, final Immediate D, final R ra) {
    this.rs = rs;
    this.D = D;
    this.ra = ra;

    this.addArgument("rs", this.rs);
    this.addArgument("D", this.D);
    this.addArgument("ra", this.ra);
  }

  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    // Fixed code typed CARD(6), read back through OPCD when image builds the encoding.
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 36));
    // A zero flag is what action forwards to store_general as upd, which is the only way stw's
    // action differs from stwu's.
    vars.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // D is printed with %d from its BigInteger value, so a D of 8 yields 8 followed by the text of
    // ra in parentheses.
    return String.format("stw %s, %d(%s)",
      this.rs.text(vars),
      this.D.access().load().bigIntegerValue(),
      this.ra.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Uses sl_general_image, which takes the displacement D, where the register-indexed forms use
    // slx_general_image with rb; OPCD must already hold this operation's code, hence the init call
    // above.
    return String.format("%s", new sl_general_image(this.rs, this.D, this.ra,
      new Immediate(vars.OPCD.access())).image(vars));  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The update flag is the zero just stored by init, and byte_num 4 matches stwu and stwux.
    new store_general(this.rs, this.D, this.ra, new Immediate(vars.upd_flag_mmu.access()),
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
