/*
 * Models one register-indexed store whose three register operands, rs, ra and rb, are fixed at
 * construction and registered as named arguments. Info builds a bare sthx from an argument map,
 * while its Info_instruction shortcut builds the same operands wrapped in an instruction. syntax,
 * image and action each call init first, which writes this operation's XO_10 code and a zero
 * upd_flag_mmu into the shared TempVars. image then feeds XO_10 to slx_general_image, and action
 * feeds upd_flag_mmu and a byte_num of 2 to storex_general. Other operations write the same
 * temporaries, so reading them without init would pick up their values.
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
 * Class {@code sthx}.
 */
public final class sthx extends IsaPrimitive {
  /**
   * Class {@code sthx.Info_instruction}.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      // Takes the same operand list as Info, but this descriptor is tagged with instruction.class
      // because create returns the sthx wrapped in an instruction.
      super(IsaPrimitiveKind.OP, "sthx", instruction.class, null);

      this.addArgument("rs", R.INFO);
      this.addArgument("ra", R.INFO);
      this.addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) this.getArgument("rs", args);
      final R ra = (R) this.getArgument("ra", args);
      final R rb = (R) this.getArgument("rb", args);
      // The names looked up here must match the three added in the constructor; a map value under
      // one of them that is not an R makes the cast throw ClassCastException.
      return new instruction(new sthx(rs, ra, rb));
    }
  }

  /**
   * Class {@code sthx.Info}.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sthx", sthx.class, null);

      this.addArgument("rs", R.INFO);
      this.addArgument("ra", R.INFO);
      this.addArgument("rb", R.INFO);

      // Attaches the wrapping descriptor under the "#root" context, so INFO also offers the form
      // that yields an instruction.
      this.addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rs = (R) this.getArgument("rs", args);
      final R ra = (R) this.getArgument("ra", args);
      final R rb = (R) this.getArgument("rb", args);
      return new sthx(rs, ra, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R ra;
  public final R rb;

  public sthx(final R rs, final R ra, final R rb) {
    this.rs = rs;
    this.ra = ra;
    this.rb = rb;

    // These names must stay identical to those in both descriptors, since create looks operands up
    // by the same strings.
    this.addArgument("rs", this.rs);
    this.addArgument("ra", this.ra);
    this.addArgument("rb", this.rb);
  }

  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    // Stores the fixed code typed CARD(10) that image reads back from XO_10.
    vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 407));
    // A zero here becomes the upd argument of storex_general in action; stwux stores 1 instead.
    vars.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("sthx %s, %s, %s",
      this.rs.text(vars),
      this.ra.text(vars),
      this.rb.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The encoding comes from slx_general_image reading XO_10 after init has set it; without the
    // init call it would encode whatever another operation left there.
    return String.format("%s", new slx_general_image(this.rs, this.ra, this.rb,
      new Immediate(vars.XO_10.access())).image(vars));  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Delegates the store to storex_general with the zero update flag from init and a byte_num of
    // 2, where stwux passes 4 and a flag of 1.
    new storex_general(this.rs, this.ra, this.rb, new Immediate(vars.upd_flag_mmu.access()),
      new Immediate(Data.valueOf(Type.CARD(3), 2))).execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
