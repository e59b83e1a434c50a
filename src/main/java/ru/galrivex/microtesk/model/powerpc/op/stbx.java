/*
 * Models one op over registers rs, ra and rb, which can be printed as assembler text, encoded as
 * an image, or run. Info and Info_instruction describe the operands so the op can be built from a
 * name-keyed map, either bare or wrapped in instruction. init puts this op's constants into the
 * shared TempVars. syntax, image and action each call init first, so they never read values
 * another op left there. The work is then delegated to slx_general_image or storex_general.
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
 * Class 'stbx' (op): Implements behavior of the corresponding op-instruction.
 */

public final class stbx extends IsaPrimitive {
  /**
   * The "#root" shortcut registers Info_instruction, so the same operands can also build an
   * instruction-wrapped op.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "stbx", stbx.class, null);
      addArgument("rs", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Each operand is looked up under the name registered above and cast to R.
      R rs = (R) getArgument("rs", args);
      R ra = (R) getArgument("ra", args);
      R rb = (R) getArgument("rb", args);
      return new stbx(rs, ra, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "stbx", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rs = (R) getArgument("rs", args);
      R ra = (R) getArgument("ra", args);
      R rb = (R) getArgument("rb", args);
      return new instruction(new stbx(rs, ra, rb));
    }
  }

  /** Metadata of the class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R ra;
  public final R rb;

  /**
   * The operands are kept as fields and also added by name to the base class, in Info's order.
   */
  public stbx(final R rs, final R ra, final R rb) {
    this.rs = rs;
    this.ra = ra;
    this.rb = rb;
    addArgument("rs", rs);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  /**
   * Stores 215 into the 10-bit XO_10 and 0 into upd_flag_mmu. The 0 is where this op differs from
   * stbux, which stores 1.
   */
  public void init(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 215));
    vars.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    init(vars);
    // Formats the three register texts as a comma-separated list after the mnemonic.
    return String.format("stbx %s, %s, %s", rs.text(tmp), ra.text(tmp), rb.text(tmp));
  }

  @Override
  public String image(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    init(vars);
    // The XO_10 value that init just wrote is what slx_general_image receives.
    return String.format("%s", (new slx_general_image(this.rs, this.ra, this.rb, new Immediate(vars.XO_10.access()))).image(tmp));
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tmp) {
    PE arch = (PE) pe;
    TempVars vars = (TempVars) tmp;
    // With upd_flag_mmu at 0, storex_general gets the same 3-bit constant 1 that stbux passes;
    // only the flag differs.
    init(vars);
    (new storex_general(this.rs, this.ra, this.rb, new Immediate(vars.upd_flag_mmu.access()), new Immediate(Data.valueOf(Type.CARD(3), 1)))).execute(arch, vars);
  }

  public void decode(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
  }

}
