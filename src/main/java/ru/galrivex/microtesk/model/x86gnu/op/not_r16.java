/*
 * Models NOT on a 16-bit register. Info, or its "#root" shortcut, builds the operation from one
 * R16 operand. syntax() and image() render it as assembly text and as a bit string, and action()
 * complements the register and records the instruction size. All three call init() first, and
 * init() stores nothing for this form.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * NOT on a 16-bit register. This form has no operands beyond the register.
 */
public final class not_r16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "not_r16", not_r16.class, null);

      addArgument("op1", R16.INFO);
      // The shortcut takes the same single R16 argument, so a caller can get the operation already
      // wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The cast expects an R16 under "op1"; any other primitive fails here with a
      // ClassCastException.
      final R16 op1 = (R16) getArgument("op1", args);

      return new not_r16(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "not_r16", instruction.class, null);

      addArgument("op1", R16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);

      // Unlike Info.create, this returns the instruction wrapper around a new not_r16, not the
      // bare operation.
      return new instruction(new not_r16(op1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;

  public not_r16(R16 op1) {
    modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;

    // The name "op1" must match the one registered in both Info classes, because arguments are
    // looked up by name.
    addArgument("op1", op1);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    return String.format("not %s", op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // A fixed bit prefix followed by the register's encoding.
    return String.format("1111011111010%s", op1.image(vars__));
  }

  /**
   * The register is read and written through two separate op1.access calls. The load completes
   * before the store, so the value stored is the complement of the old one.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Complements the register in place, for example 0x00FF becomes 0xFF00. No flag is written.
    op1.access(pe__, vars__).store(op1.access(pe__, vars__).load().not());
    // Records an instruction size of 2. Keep this in step with image().
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
