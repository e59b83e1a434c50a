/*
 * Models an exchange of two 8-bit registers. Info creates the bare op from dst and src and
 * registers Info_instruction as the "#root" shortcut, which wraps the same op in an instruction.
 * syntax and image both emit the operands in dst, src order, and action swaps the two register
 * values and records an image size of 2. init has an empty body, so the init calls in the other
 * methods change no temporaries here.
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

public final class xchg_r8r8 extends IsaPrimitive
{
  /**
   * Names the op, its class and two R8 arguments so create can rebuild it from an argument map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd 
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP,
        "xchg_r8r8",
        xchg_r8r8.class,
        null);
      addArgument("dst", R8.INFO);
      addArgument("src", R8.INFO);
      // When this op is the root, creation goes through Info_instruction, which returns the op
      // wrapped in an instruction.
      addShortcut(new Info_instruction(),
        "#root");
    }

    @Override
    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 dst = (R8) getArgument("dst", args);
      final R8 src = (R8) getArgument("src", args);
      return new xchg_r8r8(dst,
        src);
    }
  }

  
  /**
   * Same argument kinds as Info, but create wraps the new op in an instruction.
   */
  @SuppressWarnings("unused")
  private static final class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP,
        "xchg_r8r8",
        instruction.class,
        null);
      addArgument("dst", R8.INFO);
      addArgument("src", R8.INFO);
    }

    @Override
    @SuppressWarnings("unchecked")
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 dst = (R8) getArgument("dst", args);
      final R8 src = (R8) getArgument("src", args);
      return new instruction(new xchg_r8r8(dst,
        src));
    }
  }

  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R8 dst;
  public final R8 src;

  /**
   * Registers dst and src under the same names that Info and Info_instruction use to look them up.
   */
  public xchg_r8r8(R8 dst,
    R8 src)
  {
    super();
    this.modifier = Primitive.Modifier.NORMAL;
    this.dst = dst;
    this.src = src;

    addArgument("dst", dst);
    addArgument("src", src);
  }

  /**
   * The body only casts the temporaries, so the op sets no temporaries before syntax, image or
   * action.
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
    // Produces "xchg <dst>, <src>" from each register's own text.
    return
      String.format(
        "xchg %s, %s",
        dst.text(vars),
        src.text(vars));
  }

  @Override
  public String image(TemporaryVariables tv)
  {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tv;
    init(vars);
    // The constant bits come first, then the dst register bits, then the src register bits, the
    // same operand order as syntax.
    return
      String.format(
        "1000011011%s%s",
        dst.image(vars),
        src.image(vars));
  }

  @Override
  public void action(ProcessingElement procel, TemporaryVariables tv)
  {
    final PE pe = (PE) procel;
    final TempVars vars = (TempVars) tv;
    init(vars);
    // Both values are read before either register is written, so the swap also holds when dst
    // and src name the same register. With dst=0x12 and src=0x34: dst becomes 0x34, src 0x12.
    final Data dstValue = dst.access(pe, vars).load();
    final Data srcValue = src.access(pe, vars).load();
    dst.access(pe, vars).store(srcValue);
    src.access(pe, vars).store(dstValue);
    // Records the image size of 2 for the register form, after the swap.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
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
