/*
 * Models XOR of an 8-bit register with an 8-bit immediate, writing the result back into the
 * register. Info creates the bare op, and Info_instruction, its "#root" shortcut, wraps it in an
 * instruction. action passes both operand values to xor_proc_byte, runs it, then reads bits 7 to 0
 * of the shared tmpb_res temporary into op1. It finally records an image size of 3.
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

public final class xor_r8i8 extends IsaPrimitive
{
  /**
   * Names the op, its class and the R8 and IMM8 argument kinds used by create.
   */
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP,
        "xor_r8i8",
        xor_r8i8.class,
        null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
      // Root-level creation goes through Info_instruction, so the op comes back wrapped in an
      // instruction.
      addShortcut(new Info_instruction(),
        "#root");
    }

    @Override
    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      final IMM8 op2 = (IMM8) getArgument("op2", args);
      return new xor_r8i8(op1,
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
        "xor_r8i8",
        instruction.class,
        null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    @Override
    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      final IMM8 op2 = (IMM8) getArgument("op2", args);
      return new instruction(new xor_r8i8(op1,
        op2));
    }
  }

  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R8 op1;
  public final IMM8 op2;

  /**
   * Registers op1 and op2 under the names the Info classes use for lookup.
   */
  public xor_r8i8(R8 op1,
    IMM8 op2)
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
        "1000000011110%s%s",
        op1.image(vars),
        op2.image(vars));
  }

  @Override
  public void action(ProcessingElement procel, TemporaryVariables tv)
  {
    final PE pe = (PE) procel;
    final TempVars vars = (TempVars) tv;
    init(vars);
    // The register value has a CARD(8) zero added and the immediate a BYTE zero, which leaves both
    // values unchanged. The helper runs with this same pe and vars, so its output lands in the
    // tmpb_res read next.
    new xor_proc_byte(
      new Immediate(op1.access(pe, vars).load().add(Data.valueOf(Type.CARD(8), 0))),
      new Immediate(op2.access(pe, vars).load().add(Data.valueOf(TypeDefs.BYTE, 0)))).execute(pe, vars);
    // Must follow the helper's execute, and only bits 7 to 0 of tmpb_res are stored back into the
    // register.
    op1.access(pe, vars).store(vars.tmpb_res.access().bitField(7, 0).load());
    // Records the image size of 3 for this form.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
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
