/*
 * Models an 8-bit OR of two registers, following the same pattern as the 16-bit form but with R8
 * operands. Info builds the op from a map holding "op1" and "op2", and its "#root" shortcut builds
 * it wrapped in an instruction. syntax and image call the empty init and then join the operands'
 * text or images. action hands both register values to or_proc_byte, writes bits 7..0 of
 * tmp.tmpb_res back into op1 and records an image size of 2.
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

public final class or_r8r8 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "or_r8r8", or_r8r8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The casts require R8 primitives under both names. A 16-bit register or an immediate here
      // throws ClassCastException.
      final R8 op1 = (R8) getArgument("op1", args);
      final R8 op2 = (R8) getArgument("op2", args);
      return new or_r8r8(op1, op2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "or_r8r8", instruction.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R8 op1 = (R8) getArgument("op1", args);
      final R8 op2 = (R8) getArgument("op2", args);
      return new instruction(new or_r8r8(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final R8 op2;

  public or_r8r8(R8 op1, R8 op2)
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
    // A fixed ten-character prefix precedes op1's image and then op2's. It differs from
    // or_r16r16's prefix in one position, which is the only difference between the two images'
    // fixed parts.
    return String.format("0000101011%s%s", op1.image(tmp), op2.image(tmp));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars tmp = (TempVars)tempVars;
    init(tmp);
    {
        // Both registers are padded with a CARD(8) zero, which leaves their values unchanged. The
        // values reach or_proc_byte as Immediate arguments.
        new or_proc_byte(new Immediate(op1.access(pe, tmp).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe, tmp).load().add(Data.valueOf(Type.CARD(8), 0)))).execute(pe, tmp);
        // op1 takes bits 7..0 of tmp.tmpb_res as it stands after or_proc_byte has executed. op2 is
        // only read.
        op1.access(pe, tmp).store(tmp.tmpb_res.access().bitField(7, 0).load());
        // Records an image size of 2, the same as or_r16r16.
        tmp.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
  final PE pe = null;
  final TempVars tmp = (TempVars)tempVars;
  }
}
