/*
 * Models a bitwise NOT on an 8-bit register operand. Info describes the single op1 argument, and
 * the shortcut it registers under "#root" yields the same op inside instruction. syntax produces
 * the mnemonic with the register text, and image produces a fixed bit prefix with the register
 * image. action inverts the register in place and records an image size of 2. init is empty but is
 * still called before each rendering and before execution.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class not_r8 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "not_r8", not_r8.class, null);
      addArgument("op1", R8.INFO);
      addShortcut(new Info_instruction(), "#root");
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8)getArgument("op1", args);
      return new not_r8(op1);
    }
  }
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "not_r8", instruction.class, null);
      addArgument("op1", R8.INFO);
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8)getArgument("op1", args);
      return new instruction(new not_r8(op1));
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;

  public not_r8(R8 op1)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    addArgument("op1", op1);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;

  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("not %s", op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The bit string is the constant prefix concatenated with op1's image, with no shared
    // temporaries involved.
    return String.format("1111011011010%s", op1.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // Every bit of the register is flipped in place; for example, 0x0F becomes 0xF0 and 0x00
    // becomes 0xFF. No flags change in this method.
    op1.access(pe__, vars__).store(op1.access(pe__, vars__).load().not());

    // The image size of 2 is stored after the register write.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;

  }
}
