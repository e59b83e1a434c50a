/*
 * Models a 16-bit copy from one R16 register to another. Info describes the operation with its dst
 * and src arguments and creates it from an argument map. Info_instruction, registered as a "#root"
 * shortcut, creates it wrapped in an instruction. syntax prints both registers in dst, src order,
 * and image appends their encodings to a fixed prefix. action performs the copy and records an
 * image size of 2.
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
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mov_r16r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Declares an OP primitive named "mov_r16r16" taking two R16 arguments, dst and then src.
      super(IsaPrimitiveKind.OP, "mov_r16r16", mov_r16r16.class, null);

      addArgument("dst", R16.INFO);
      addArgument("src", R16.INFO);

      // The shortcut gives a "#root" context a direct way to build the operation together with its
      // instruction wrapper.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      // Both map entries must be R16 instances; any other type throws ClassCastException at these
      // casts.
      final R16 dst = (R16) getArgument("dst", _arguments);
      final R16 src = (R16) getArgument("src", _arguments);

      return new mov_r16r16(dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      // Same name and arguments as Info, but the produced class is instruction, so create returns
      // a wrapper.
      super(IsaPrimitiveKind.OP, "mov_r16r16", instruction.class, null);

      addArgument("dst", R16.INFO);
      addArgument("src", R16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      final R16 dst = (R16) getArgument("dst", _arguments);
      final R16 src = (R16) getArgument("src", _arguments);

      return new instruction(new mov_r16r16(dst, src));
    }
  }
  
  /**
   * The descriptor the framework uses to find and create this operation.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public mov_r16r16(R16 _dst, R16 _src)
  {
    modifier = Primitive.Modifier.NORMAL;

    dst = _dst;
    src = _src;

    // Arguments are registered under the names Info declares, so lookups by name match the
    // descriptor.
    addArgument("dst", _dst);
    addArgument("src", _src);
  }

  @Override
  public void init(TemporaryVariables _tvs)
  {
    // Nothing needs initialising, though syntax, image and action call this init so all three
    // follow the same sequence.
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

    // The encoding is a fixed 10-bit prefix, then dst's image, then src's image.
    return String.format
    (
      "1000101111%s%s",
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

                  // Copies the whole 16-bit value; when dst and src are the same register, the
                  // store writes back the value it just read.
                  dst.access(pe, tvs).store(src.access(pe, tvs).load());

                // Records an instruction size of 2.
                tvs.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  public void decode(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

  }

  /**
   * Destination register, written only by action.
   */
  public final R16 dst;
  /**
   * Source register, only read.
   */
  public final R16 src;
}
