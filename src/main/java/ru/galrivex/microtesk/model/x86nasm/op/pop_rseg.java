/*
 * Models popping one word into a segment register. Info builds it from an RSEG16 argument named
 * dst, and its #root shortcut gives the instruction-wrapped form. syntax prints the mnemonic with
 * dst's text, and image puts dst's encoding between fixed bits. action copies two stack bytes into
 * dst, then raises SP by 2.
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
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;

/**
 * Pops the word at SS:SP into a segment register; the low byte is at the lower address.
 */
public final class pop_rseg extends IsaPrimitive
{
  /**
   * Reads dst as an RSEG16 from the argument map. Its #root shortcut yields the same op wrapped in
   * instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "pop_rseg", pop_rseg.class, null);
      addArgument("dst", RSEG16.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 dst = (RSEG16)getArgument("dst", args);
      return new pop_rseg(dst);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "pop_rseg", instruction.class, null);
      addArgument("dst", RSEG16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 dst = (RSEG16)getArgument("dst", args);
      return new instruction(new pop_rseg(dst));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 dst;

  public pop_rseg(RSEG16 dst)
  {
    this.dst = dst;
    addArgument("dst", dst);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("pop %s", dst.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The output is whatever dst.image returns, with fixed bits 000 before it and 111 after it.
    return String.format("000%s111", dst.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Each byte address is SS shifted left 4 plus SP zero-extended, using SP as it was before the
    // pop. The high byte's offset SP+1 is added in 16 bits first, so with SP 0xFFFF it wraps to
    // offset 0x0000.
    dst.access(pe__, vars__).bitField(7, 0).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load()))).load());
    dst.access(pe__, vars__).bitField(15, 8).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 1))))).load());
    // SP grows by 2 only after both bytes are read. For example, SS 0x3000 and SP 0x0010 read from
    // 0x30010 and 0x30011 and leave SP at 0x0012.
    pe__.SP.access().store(pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 2)));
    // Records a 1-byte instruction length.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
  }
}
