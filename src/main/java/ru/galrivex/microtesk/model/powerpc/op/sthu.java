/*
 * Models one op with rs, a SHORT-typed immediate D and ra, which can be printed as assembler text,
 * encoded as an image, or run. Info and Info_instruction list the operands so the op can be built
 * from a name-keyed map, either bare or wrapped in instruction. init writes this op's constants
 * into the shared TempVars. syntax, image and action each call init first, so the fields hold this
 * op's values. The work is then handed to sl_general_image or store_general.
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
 * Class 'sthu' (op): Implements behavior of the corresponding op-instruction.
 */

public final class sthu extends IsaPrimitive {
  /**
   * The "#root" shortcut lets the same three operands build an instruction-wrapped op through
   * Info_instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sthu", sthu.class, null);
      addArgument("rs", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Keys match the names registered above. D must be an Immediate and the registers must be R,
      // or the casts fail.
      R rs = (R) getArgument("rs", args);
      Immediate D = (Immediate) getArgument("D", args);
      R ra = (R) getArgument("ra", args);
      return new sthu(rs, D, ra);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sthu", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rs = (R) getArgument("rs", args);
      Immediate D = (Immediate) getArgument("D", args);
      R ra = (R) getArgument("ra", args);
      return new instruction(new sthu(rs, D, ra));
    }
  }

  /** Metadata of the class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate D;
  public final R ra;

  /**
   * Operands are stored as fields and also registered by name, in Info's order.
   */
  public sthu(final R rs, final Immediate D, final R ra) {
    this.rs = rs;
    this.D = D;
    this.ra = ra;
    addArgument("rs", rs);
    addArgument("D", D);
    addArgument("ra", ra);
  }

  /**
   * Stores 45 into the 6-bit OPCD and 1 into upd_flag_mmu. sth stores 44 and 0 in the same places.
   */
  public void init(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 45));
    vars.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    init(vars);
    // Prints D's loaded value in decimal between rs and the parenthesised ra text.
    return String.format("sthu %s, %d(%s)", rs.text(tmp), D.access().load().bigIntegerValue(), ra.text(tmp));
  }

  @Override
  public String image(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    init(vars);
    // sl_general_image gets the operands and the OPCD value that init just wrote.
    return String.format("%s", (new sl_general_image(this.rs, this.D, this.ra, new Immediate(vars.OPCD.access()))).image(tmp));
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tmp) {
    PE arch = (PE) pe;
    TempVars vars = (TempVars) tmp;
    // upd_flag_mmu, now 1, and the 3-bit constant 2 go to store_general. The constant matches sth,
    // and the flag matches stbu.
    init(vars);
    (new store_general(this.rs, this.D, this.ra, new Immediate(vars.upd_flag_mmu.access()), new Immediate(Data.valueOf(Type.CARD(3), 2)))).execute(arch, vars);
  }

  public void decode(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
  }

}
