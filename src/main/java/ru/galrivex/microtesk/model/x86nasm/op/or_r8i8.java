/*
 * Models an 8-bit OR of a register with an immediate. Info takes an R8 destination and an IMM8
 * source and builds the op from a map of named primitives, while its "#root" shortcut builds the
 * same op wrapped in an instruction. syntax and image call init, which is empty here, and then
 * join the operands' text or images. action passes both operand values to or_proc_byte, copies the
 * low 8 bits of tmp.tmpb_res into op1 and records an image size of 3.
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
import ru.galrivex.microtesk.model.x86nasm.mode.IMM8;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class or_r8i8 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "or_r8i8", or_r8i8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R8 op1 = (R8) getArgument("op1", args);
      // op2 is cast to IMM8, so the entry under "op2" must be an IMM8 primitive, not a register.
      // Any other type throws ClassCastException.
      final IMM8 op2 = (IMM8) getArgument("op2", args);
      return new or_r8i8(op1, op2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "or_r8i8", instruction.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R8 op1 = (R8) getArgument("op1", args);
      final IMM8 op2 = (IMM8) getArgument("op2", args);
      // Same arguments as Info.create, but the new op is returned inside an instruction.
      return new instruction(new or_r8i8(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final IMM8 op2;

  public or_r8i8(R8 op1, IMM8 op2)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmp = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
  final PE pe = null;
  final TempVars tmp = (TempVars)tempVars;
    init(tmp);
    return String.format("or %s, %s", op1.text(tmp), op2.text(tmp));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
  final PE pe = null;
  final TempVars tmp = (TempVars)tempVars;
    init(tmp);
    // The image is a fixed thirteen-character bit prefix, then op1's image, then op2's.
    return String.format("1000000011001%s%s", op1.image(tmp), op2.image(tmp));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars tmp = (TempVars)tempVars;
    init(tmp);
    {
        // op1 is padded with a CARD(8) zero, while op2 is padded with a TypeDefs.BYTE zero. Adding
        // zero leaves each value unchanged before both are wrapped as Immediate arguments for
        // or_proc_byte.
        new or_proc_byte(new Immediate(op1.access(pe, tmp).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe, tmp).load().add(Data.valueOf(TypeDefs.BYTE, 0)))).execute(pe, tmp);
        // Bits 7..0 of tmp.tmpb_res, read after or_proc_byte executes, replace op1. The immediate
        // op2 is only read.
        op1.access(pe, tmp).store(tmp.tmpb_res.access().bitField(7, 0).load());
        // The size stored here is 3, whereas or_r8r8 stores 2 for its register-only form.
        tmp.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
  final PE pe = null;
  final TempVars tmp = (TempVars)tempVars;
  }
}
