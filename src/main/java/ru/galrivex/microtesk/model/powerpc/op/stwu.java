/*
 * Models the updating variant of the displacement-form store, with operands rs, D and ra fixed at
 * construction. Info creates a bare stwu, and its Info_instruction shortcut wraps the same
 * operands in an instruction. init writes this operation's OPCD code and sets upd_flag_mmu to 1 in
 * the shared TempVars, and syntax, image and action each call it before those temporaries are
 * read. action then runs store_general with that flag and a byte_num of 4, so the only difference
 * from stw along this path is the flag value, besides the OPCD code.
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
 * Class {@code stwu}.
 */
public final class stwu extends IsaPrimitive {
  /**
   * Class {@code stwu.Info_instruction}.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "stwu", instruction.class, null);

      this.addArgument("rs", R.INFO);
      // D is a SHORT immediate, sign-extended to WORD by store_general before it reaches
      // powerpc_store.
      this.addArgument("D", TypeDefs.SHORT);
      this.addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) this.getArgument("rs", args);
      final Immediate D = (Immediate) this.getArgument("D", args);
      final R ra = (R) this.getArgument("ra", args);
      return new instruction(new stwu(rs, D, ra));
    }
  }

  /**
   * Class {@code stwu.Info}.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "stwu", stwu.class, null);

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
      return new stwu(rs, D, ra);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate D;
  public final R ra;

  public stwu(final R rs, final Immediate D, final R ra) {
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
    // Fixed code typed CARD(6), distinct from stw's, read back through OPCD by image.
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 37));
    // This 1 is the upd value action forwards to store_general, where stw stores 0.
    vars.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Same text layout as stw with only the mnemonic changed; a D of 8 prints as 8 followed by
    // ra's text in parentheses.
    return String.format("stwu %s, %d(%s)",
      this.rs.text(vars),
      this.D.access().load().bigIntegerValue(),
      this.ra.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Encodes through sl_general_image from OPCD, which holds this operation's code only because
    // init ran just above.
    return String.format("%s", new sl_general_image(this.rs, this.D, this.ra,
      new Immediate(vars.OPCD.access())).image(vars));  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The update flag read here is the 1 set by init; calling action on temporaries left by
    // another operation without init would pass that operation's flag instead.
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
