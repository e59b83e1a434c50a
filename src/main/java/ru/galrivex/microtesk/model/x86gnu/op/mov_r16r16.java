/*
 * Models a 16-bit register-to-register move. Info and Info_instruction read the dst and src
 * register arguments and build the op alone or wrapped in an instruction. syntax prints the source
 * first and the destination second. image emits fixed bits followed by the dst and src encodings,
 * and action copies the value and records an image size of 2.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;


public final class mov_r16r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mov_r16r16", mov_r16r16.class, null);
      addArgument("dst", R16.INFO);
      addArgument("src", R16.INFO);

      // The "#root" shortcut lets the move be created straight as an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 dst = (R16)getArgument("dst", args);
      R16 src = (R16)getArgument("src", args);

      return new mov_r16r16(dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mov_r16r16", ru.galrivex.microtesk.model.x86gnu.op.instruction.class, null);
      addArgument("dst", R16.INFO);
      addArgument("src", R16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 dst = (R16)getArgument("dst", args);
      R16 src = (R16)getArgument("src", args);
      return new ru.galrivex.microtesk.model.x86gnu.op.instruction(new mov_r16r16(dst, src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 dst;
  public final R16 src;

  public mov_r16r16(R16 dst, R16 src)
  {
    this.dst = dst;
    this.src = src;
    addArgument("dst", dst);
    addArgument("src", src);
  }

  public void init(TemporaryVariables tempVars)
  {
    // init keeps no temporaries for this op; the other methods still call it, so each follows the
    // same sequence.
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("mov %s, %s", src.text(vars__), dst.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // dst's image comes before src's, the reverse of the order in the assembly text.
    return String.format("1000101111%s%s", dst.image(vars__), src.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // src is loaded before dst is written, so a move from a register to itself leaves it
    // unchanged.
    dst.access(pe__, vars__).store(src.access(pe__, vars__).load());
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
