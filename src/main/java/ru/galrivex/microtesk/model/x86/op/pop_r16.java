/*
 * Models popping one word from the stack into a 16-bit register. The stack top is SS shifted left
 * by four plus SP. The register's low byte is read from that address and its high byte from the
 * next one, and then SP grows by 2. There are no shared temporaries to set up, so init does
 * nothing beyond the cast.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R16;

/**
 * Pops the word at SS:SP into a 16-bit register; the low byte is at the lower address.
 */
public final class pop_r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "pop_r16", pop_r16.class, null);
      addArgument("dst", R16.INFO);

      // The "#root" shortcut lets this op stand as a whole instruction through Info_instruction,
      // which takes the same "dst" argument.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 dst = (R16)getArgument("dst", args);
      return new pop_r16(dst);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "pop_r16", instruction.class, null);
      addArgument("dst", R16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 dst = (R16)getArgument("dst", args);
      return new instruction(new pop_r16(dst));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 dst;

  public pop_r16(R16 dst)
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
    // The fixed bits come first and dst's image follows, so the encoding depends on which register
    // dst names.
    return String.format("01011%s", dst.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Example: SS 0x1000 and SP 0x0020 give address 0x10020 for the low byte and 0x10021 for the
    // high one. SP+1 is summed in WORD width before it is widened to addR.
    dst.access(pe__, vars__).bitField(7, 0).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load()))).load());
    dst.access(pe__, vars__).bitField(15, 8).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 1))))).load());
    // This must come after both loads, which read SP; in the example SP becomes 0x0022.
    pe__.SP.access().store(pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 2)));
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
  }
}
