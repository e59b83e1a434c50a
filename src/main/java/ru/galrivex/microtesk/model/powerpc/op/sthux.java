/*
 * Models one op over registers rs, ra and rb, which can be printed as text, encoded as an image,
 * or run. Info and Info_instruction describe the operands so the op can be built from a name-keyed
 * map, either bare or inside instruction. init stores this op's constants in the shared TempVars.
 * syntax, image and action each call init before their work, so the fields they read belong to
 * this op. The work is then delegated to slx_general_image or storex_general.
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
 * Class 'sthux' (op): Implements behavior of the corresponding op-instruction.
 */

public final class sthux extends IsaPrimitive {
  /**
   * The "#root" shortcut makes Info_instruction available for the instruction-wrapped form of the
   * same operands.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sthux", sthux.class, null);
      addArgument("rs", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Each register is fetched by the name registered above and cast to R.
      R rs = (R) getArgument("rs", args);
      R ra = (R) getArgument("ra", args);
      R rb = (R) getArgument("rb", args);
      return new sthux(rs, ra, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sthux", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rs = (R) getArgument("rs", args);
      R ra = (R) getArgument("ra", args);
      R rb = (R) getArgument("rb", args);
      return new instruction(new sthux(rs, ra, rb));
    }
  }

  /** Metadata of the class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final R ra;
  public final R rb;

  /**
   * The operands are kept as fields and also registered by name with the base class.
   */
  public sthux(final R rs, final R ra, final R rb) {
    this.rs = rs;
    this.ra = ra;
    this.rb = rb;
    addArgument("rs", rs);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  /**
   * Writes 439 into the 10-bit XO_10 and 1 into upd_flag_mmu. stbux uses 247 with the same flag.
   */
  public void init(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 439));
    vars.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    init(vars);
    // The three register texts are printed comma-separated after the mnemonic.
    return String.format("sthux %s, %s, %s", rs.text(tmp), ra.text(tmp), rb.text(tmp));
  }

  @Override
  public String image(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    init(vars);
    // slx_general_image receives the operands and the XO_10 value set by init above.
    return String.format("%s", (new slx_general_image(this.rs, this.ra, this.rb, new Immediate(vars.XO_10.access()))).image(tmp));
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tmp) {
    PE arch = (PE) pe;
    TempVars vars = (TempVars) tmp;
    // upd_flag_mmu, now 1, goes to storex_general with the 3-bit constant 2. stbux passes 1 there
    // with the same flag.
    init(vars);
    (new storex_general(this.rs, this.ra, this.rb, new Immediate(vars.upd_flag_mmu.access()), new Immediate(Data.valueOf(Type.CARD(3), 2)))).execute(arch, vars);
  }

  public void decode(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
  }

}
