/*
 * Models XOR of a 16-bit register with a 16-bit immediate, writing the result back into the
 * register. Info creates the bare op, and Info_instruction, its "#root" shortcut, wraps it in an
 * instruction. action passes both values to xor_proc_word, which computes the result and the flags
 * into the shared tmpw_res. It then copies the low 16 bits into op1 and records an image size of
 * 4.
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

public final class xor_r16i16 extends IsaPrimitive
{
  /**
   * Names the op, its class and the R16 and IMM16 argument kinds used by create.
   */
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP,
        "xor_r16i16",
        xor_r16i16.class,
        null);
      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
      // Root-level creation goes through Info_instruction, so the op comes back wrapped in an
      // instruction.
      addShortcut(new Info_instruction(),
        "#root");
    }

    @Override
    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);
      return new xor_r16i16(op1,
        op2);
    }
  }

  
  /**
   * Same argument kinds as Info, but create returns the op inside an instruction.
   */
  @SuppressWarnings("unused")
  private static final class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP,
        "xor_r16i16",
        instruction.class,
        null);
      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    @Override
    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);
      return new instruction(new xor_r16i16(op1,
        op2));
    }
  }

  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R16 op1;
  public final IMM16 op2;

  /**
   * Registers op1 and op2 under the names the Info classes use for lookup.
   */
  public xor_r16i16(R16 op1,
    IMM16 op2)
  {
    super();
    this.modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  /**
   * The body only casts the temporaries, so the init calls below change no temporaries.
   */
  @Override
  public void init(TemporaryVariables tv)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tv;
  }

  @Override
  public String syntax(TemporaryVariables tv)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tv;
    init(vars);
    // Produces "xor <register>, <immediate>" from each operand's own text.
    return
      String.format(
        "xor %s, %s",
        op1.text(vars),
        op2.text(vars));
  }

  @Override
  public String image(TemporaryVariables tv)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tv;
    init(vars);
    // Constant bits, then the register bits, then the immediate bits, in the same operand order as
    // syntax.
    return
      String.format(
        "1000000111110%s%s",
        op1.image(vars),
        op2.image(vars));
  }

  @Override
  public void action(ProcessingElement procel, TemporaryVariables tv)
  {
    final PE pe = (PE) procel;
    final TempVars vars = (TempVars) tv;
    init(vars);
    // Adding a WORD zero leaves each operand's value unchanged before it is wrapped in an
    // Immediate. The helper runs with this same pe and vars, so its result lands in the tmpw_res
    // read next.
    new xor_proc_word(
      new Immediate(op1.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0))),
      new Immediate(op2.access(pe, vars).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe, vars);
    // Must follow the helper's execute. Only bits 15 to 0 are written back, so a register 0x00FF
    // with immediate 0x0F0F ends up as 0x0FF0.
    op1.access(pe, vars).store(vars.tmpw_res.access().bitField(15, 0).load());
    // Records the image size of 4 for this form.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));
  }

  /**
   * Only casts the temporaries and reads no fields.
   */
  @Override
  public void decode(TemporaryVariables tv)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tv;
  }
}
