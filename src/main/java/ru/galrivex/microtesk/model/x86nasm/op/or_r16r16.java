/*
 * Models a 16-bit OR of two registers. Info declares two R16 arguments, op1 and op2, and builds
 * the op from a map of named primitives. Its "#root" shortcut, Info_instruction, builds the same
 * op wrapped in an instruction. syntax and image call init, which does nothing here, and then join
 * the operands' text or images. action passes both register values to or_proc_word, writes the low
 * 16 bits of tmp.tmpw_res back into op1 and records an image size of 2.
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
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class or_r16r16 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "or_r16r16", or_r16r16.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
      // Registers Info_instruction as a shortcut keyed by "#root". That info's create returns an
      // instruction wrapping a new or_r16r16 built from the same two arguments.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Each cast throws ClassCastException if the map holds a primitive of another type under
      // that name.
      final R16 op1 = (R16) getArgument("op1", args);
      final R16 op2 = (R16) getArgument("op2", args);
      return new or_r16r16(op1, op2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "or_r16r16", instruction.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R16 op1 = (R16) getArgument("op1", args);
      final R16 op2 = (R16) getArgument("op2", args);
      return new instruction(new or_r16r16(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final R16 op2;

  public or_r16r16(R16 op1, R16 op2)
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
    // The image is a fixed ten-character bit prefix, then op1's image, then op2's.
    return String.format("0000101111%s%s", op1.image(tmp), op2.image(tmp));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars tmp = (TempVars)tempVars;
    init(tmp);
    {
        // Adding a WORD zero leaves each loaded value unchanged. Both values go to or_proc_word as
        // Immediate arguments, and execute runs it on the same pe and tmp.
        new or_proc_word(new Immediate(op1.access(pe, tmp).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe, tmp).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe, tmp);
        // Bits 15..0 of tmp.tmpw_res, read after or_proc_word has executed, overwrite op1. This
        // method stores nothing into op2.
        op1.access(pe, tmp).store(tmp.tmpw_res.access().bitField(15, 0).load());
        tmp.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
  final PE pe = null;
  final TempVars tmp = (TempVars)tempVars;
  }
}
