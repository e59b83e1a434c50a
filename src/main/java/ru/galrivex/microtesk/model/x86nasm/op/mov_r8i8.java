/*
 * Models loading an 8-bit immediate into an 8-bit register. Info describes the dst and src
 * arguments and builds the operation from an argument map. Info_instruction, reachable through the
 * "#root" shortcut, builds it wrapped in an instruction. syntax and image render dst and the IMM8
 * operand as text and as a bit string, and action stores the immediate into the register. Every
 * public method casts the temporaries to TempVars and calls init first.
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
import ru.galrivex.microtesk.model.x86nasm.mode.IMM8;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mov_r8i8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Declares an OP primitive named "mov_r8i8" taking an R8 destination and an IMM8 source.
      super(IsaPrimitiveKind.OP, "mov_r8i8", mov_r8i8.class, null);

      addArgument("dst", R8.INFO);
      addArgument("src", IMM8.INFO);

      // The shortcut lets a "#root" context create the operation together with its instruction
      // wrapper from the same two arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      // The map must hold an R8 under "dst" and an IMM8 under "src"; an entry of another type
      // throws ClassCastException here.
      final R8 dst = (R8) getArgument("dst", _arguments);
      final IMM8 src = (IMM8) getArgument("src", _arguments);

      return new mov_r8i8(dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      // This descriptor has Info's arguments but produces an instruction that wraps a new
      // mov_r8i8.
      super(IsaPrimitiveKind.OP, "mov_r8i8", instruction.class, null);

      addArgument("dst", R8.INFO);
      addArgument("src", IMM8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      final R8 dst = (R8) getArgument("dst", _arguments);
      final IMM8 src = (IMM8) getArgument("src", _arguments);

      return new instruction(new mov_r8i8(dst, src));
    }
  }
  
  /**
   * The shared descriptor through which the framework reaches this operation.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public mov_r8i8(R8 _dst, IMM8 _src)
  {
    modifier = Primitive.Modifier.NORMAL;

    dst = _dst;
    src = _src;

    // Arguments are registered under the names Info declares, so lookups on the instance and the
    // descriptor agree.
    addArgument("dst", _dst);
    addArgument("src", _src);
  }

  @Override
  public void init(TemporaryVariables _tvs)
  {
    // There is nothing to initialise, but all three main methods call init before their work.
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

  }

  @Override
  public String syntax(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

    init(tvs);

    return String.format
    (
      "mov %s, %s",
      dst.text(tvs),
      src.text(tvs)
    );
  }

  @Override
  public String image(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

    init(tvs);

    // The bit string is fixed bits, dst's image, more fixed bits, dst's image a second time, and
    // then the immediate's image.
    return String.format
    (
      "10110%s11001%s%s",
      dst.image(tvs),
      dst.image(tvs),
      src.image(tvs)
    );
  }

  @Override
  public void action(ProcessingElement _pe, TemporaryVariables _tvs)
  {
    final PE pe = (PE) _pe;
    final TempVars tvs = (TempVars) _tvs;

    init(tvs);

                  // Stores the immediate's loaded value into the register without any extension
                  // step, because both operands are 8-bit.
                  dst.access(pe, tvs).store(src.access(pe, tvs).load());

                // Records an image size of 3 for the instruction.
                tvs.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }

  public void decode(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

  }

  /**
   * Destination register written by action.
   */
  public final R8 dst;
  /**
   * Immediate operand, read by syntax, image and action.
   */
  public final IMM8 src;
}
