/*
 * Models copying one 8-bit register into another. Info builds the bare op and its "#root"
 * shortcut, Info_instruction, builds it wrapped in an instruction; both take two R8 arguments,
 * "dst" and "src". init keeps no state, so syntax, image and action each depend only on the two
 * registers. action loads src and stores it into dst, then records the image size.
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

/**
 * Copies one byte register into another; no flags are touched.
 */
public final class mov_r8r8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mov_r8r8", mov_r8r8.class, null);
      addArgument("dst", R8.INFO);
      addArgument("src", R8.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Both arguments are R8, so a 16-bit register bound to either name fails this cast.
      R8 dst = (R8)getArgument("dst", args);
      R8 src = (R8)getArgument("src", args);
      return new mov_r8r8(dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mov_r8r8", instruction.class, null);
      addArgument("dst", R8.INFO);
      addArgument("src", R8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 dst = (R8)getArgument("dst", args);
      R8 src = (R8)getArgument("src", args);
      return new instruction(new mov_r8r8(dst, src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 dst;
  public final R8 src;

  /**
   * Registers the operands by the names Info uses, in the same order as the declared arguments.
   */
  public mov_r8r8(R8 dst, R8 src)
  {
    this.dst = dst;
    this.src = src;
    addArgument("dst", dst);
    addArgument("src", src);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("mov %s, %s", dst.text(vars__), src.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // After the fixed bits, the destination register image comes first and then the source, the
    // same order as the text.
    return String.format("1000101011%s%s", dst.image(vars__), src.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // src is loaded before dst is written, so copying a register onto itself leaves its value
    // unchanged.
    dst.access(pe__, vars__).store(src.access(pe__, vars__).load());
    // Records an image size of 2, the same as the segment-to-register copy.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
