/*
 * Models pushing a 16-bit general register. Info builds it from an R16 argument named src, and its
 * #root shortcut gives the instruction-wrapped form. syntax and image join fixed text and bits
 * with src's text and encoding. action lowers SP by 2, then writes src's two bytes at the new top
 * of the stack.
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

/**
 * Pushes a 16-bit register onto the stack at SS:SP, with the low byte at the lower address.
 */
public final class push_r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "push_r16", push_r16.class, null);
      addArgument("src", R16.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 src = (R16)getArgument("src", args);
      return new push_r16(src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "push_r16", instruction.class, null);
      addArgument("src", R16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 src = (R16)getArgument("src", args);
      return new instruction(new push_r16(src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 src;

  public push_r16(R16 src)
  {
    this.src = src;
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
    return String.format("push %s", src.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Five fixed bits come before src's encoding.
    return String.format("01010%s", src.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // SP is lowered before either store, so both bytes are written at the new SP and SP+1 rather
    // than at the old top. The subtraction wraps in 16 bits, so 0x0000 becomes 0xFFFE.
    pe__.SP.access().store(pe__.SP.access().load().subtract(Data.valueOf(TypeDefs.WORD, 2)));
    // Bits 7..0 go to SS*16+SP. For example, SS 0x3000 and an SP of 0x0000 before the push give SP
    // 0xFFFE and a store at 0x3FFFE.
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load()))).store(src.access(pe__, vars__).bitField(7, 0).load());
    // Bits 15..8 go one address higher, 0x3FFFF in the example, so pop_r16, which reads SP and
    // then SP+1, gets the word back in the same order.
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 1))))).store(src.access(pe__, vars__).bitField(15, 8).load());
    // Records a 1-byte instruction length.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
  }
}
