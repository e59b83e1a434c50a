/*
 * Models one op with operands rs, a SHORT-typed immediate D and ra, which can be printed as
 * assembler text, encoded as an image, or run. Info and Info_instruction list the operands so the
 * op can be built from a map keyed by operand name, either bare or wrapped in instruction. init
 * writes this op's constants into the shared TempVars. syntax, image and action each call init
 * first, so those fields hold this op's values rather than ones left by another op. The work is
 * then passed to sl_general_image or store_general.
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
 * Class 'stbu' (op): Implements behavior of the corresponding op-instruction.
 */

public final class stbu extends IsaPrimitive {
  /**
   * Operand names are registered in the order the constructor takes them. The "#root" shortcut
   * lets the same operands build an instruction-wrapped op through Info_instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "stbu", stbu.class, null);
      addArgument("rs", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // Lookups are by name, so these keys must match the ones given to addArgument above, and
      // each cast must fit the registered type.
      R rs = (R) getArgument("rs", args);
      Immediate D = (Immediate) getArgument("D", args);
      R ra = (R) getArgument("ra", args);
      return new stbu(rs, D, ra);
    }
  }

  /**
   * Declares the same three operands as Info, so one argument map serves either builder.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "stbu", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("D", TypeDefs.SHORT);
      addArgument("ra", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R rs = (R) getArgument("rs", args);
      Immediate D = (Immediate) getArgument("D", args);
      R ra = (R) getArgument("ra", args);
      return new instruction(new stbu(rs, D, ra));
    }
  }

  /** Metadata of the class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rs;
  public final Immediate D;
  public final R ra;

  /**
   * Operands are kept as fields for direct use and also registered by name with the base class.
   */
  public stbu(final R rs, final Immediate D, final R ra) {
    this.rs = rs;
    this.D = D;
    this.ra = ra;
    addArgument("rs", rs);
    addArgument("D", D);
    addArgument("ra", ra);
  }

  /**
   * Writes 39 into the 6-bit OPCD and 1 into upd_flag_mmu. image and action read these fields
   * back, so this must run before they do.
   */
  public void init(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 39));
    vars.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    init(vars);
    // D's loaded value is printed in decimal with %d and placed before the parenthesised ra text.
    return String.format("stbu %s, %d(%s)", rs.text(tmp), D.access().load().bigIntegerValue(), ra.text(tmp));
  }

  @Override
  public String image(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
    init(vars);
    // Passes the OPCD value just set by init to sl_general_image, together with the operands.
    return String.format("%s", (new sl_general_image(this.rs, this.D, this.ra, new Immediate(vars.OPCD.access()))).image(tmp));
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tmp) {
    PE arch = (PE) pe;
    TempVars vars = (TempVars) tmp;
    // After init, upd_flag_mmu is 1 when it is handed to store_general with the 3-bit constant 1.
    // The same call in sthu passes 2 instead.
    init(vars);
    (new store_general(this.rs, this.D, this.ra, new Immediate(vars.upd_flag_mmu.access()), new Immediate(Data.valueOf(Type.CARD(3), 1)))).execute(arch, vars);
  }

  public void decode(final TemporaryVariables tmp) {
    PE pe = null;
    TempVars vars = (TempVars) tmp;
  }

}
