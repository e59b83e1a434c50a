/*
 * Models an OR of a 16-bit register with a 16-bit immediate, with the result written back to the
 * register. Info and its "#root" shortcut build the op from op1 and op2, either bare or wrapped in
 * instruction. action does no logic itself: it wraps both operand values as Immediates and runs
 * or_proc_word, which leaves the result and flags in shared state. It then copies the low 16 bits
 * of tmpw_res into the register and records an image size of 4. syntax and image list the register
 * before the immediate.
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
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM16;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class or_r16i16 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "or_r16i16", or_r16i16.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
      addShortcut(new Info_instruction(), "#root");
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16)getArgument("op1", args);
      final IMM16 op2 = (IMM16)getArgument("op2", args);
      return new or_r16i16(op1, op2);
    }
  }
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "or_r16i16", instruction.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16)getArgument("op1", args);
      final IMM16 op2 = (IMM16)getArgument("op2", args);
      return new instruction(new or_r16i16(op1, op2));
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final IMM16 op2;

  public or_r16i16(R16 op1, IMM16 op2)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    addArgument("op1", op1);
    addArgument("op2", op2);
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
    return String.format("or %s, %s", op1.text(vars__), op2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The fixed bit prefix is followed by the register image and then the immediate image, the
    // same operand order as the assembly text.
    return String.format("1000000111001%s%s", op1.image(vars__), op2.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // Each operand becomes an Immediate by adding a WORD zero, which keeps its value; for example,
    // register 0x00F0 and immediate 0x0F00 are passed as 0x00F0 and 0x0F00.
    new or_proc_word(
      new Immediate(
        op1.access(pe__, vars__).load().add(
          Data.valueOf(TypeDefs.WORD, 0))),
      new Immediate(
        op2.access(pe__, vars__).load().add(
          Data.valueOf(TypeDefs.WORD, 0)))).execute(pe__, vars__);

    // Bits 15..0 of the 17-bit tmpw_res written by or_proc_word are taken, so the example above
    // leaves 0x0FF0 in the register. This must follow the execute call, or the register would
    // receive the temporary's earlier contents.
    op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(
      15, 0).load());

    // Stores 4 as the image size after the flags and the register are already updated.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));

  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;

  }
}
