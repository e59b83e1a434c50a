/*
 * Models a negate instruction on an 8-bit register operand, supplying its assembly text, binary
 * image and execution semantics. The nested Info describes the single op1 argument and builds the
 * op from an argument map, while its registered shortcut builds the same op already wrapped in
 * instruction. On execution the register value is passed to neg_proc_byte as an Immediate. The
 * register is then overwritten from the low byte of tmpb_res, so the two steps share state through
 * that temporary and must run in that order.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class neg_r8 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "neg_r8", neg_r8.class, null);
      addArgument("op1", R8.INFO);
      // Registers Info_instruction under "#root", so a caller working at instruction level can
      // create neg_r8 already wrapped in instruction with the same op1 argument.
      addShortcut(new Info_instruction(), "#root");
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8)getArgument("op1", args);
      return new neg_r8(op1);
    }
  }
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "neg_r8", instruction.class, null);
      addArgument("op1", R8.INFO);
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8)getArgument("op1", args);
      return new instruction(new neg_r8(op1));
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;

  public neg_r8(R8 op1)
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
    return String.format("neg %s", op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The image is a fixed bit prefix followed by whatever bit string the register operand
    // produces.
    return String.format("1111011011011%s", op1.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // Adding a CARD(8) zero leaves the value unchanged, so a register holding 5 reaches
    // neg_proc_byte as 5.
    new neg_proc_byte(
      new Immediate(
        op1.access(pe__, vars__).load().add(
          Data.valueOf(Type.CARD(8), 0)))).execute(pe__, vars__);

    // Only bits 7..0 of tmpb_res are read back, and this depends on the execute call above having
    // written that temporary; storing first would copy whatever tmpb_res held before.
    op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(
      7, 0).load());

    // The image size of 2 is recorded in the shared temporaries after the register update.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;

  }
}
