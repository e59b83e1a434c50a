/*
 * Models PUSHA. action copies SP into the temporary tmpw_op1, then writes eight 16-bit registers
 * into the 16 bytes below SS:SP, each as low byte then high byte, and only then lowers SP by 16.
 * Every address is SS zero-extended to addR and shifted left by 4, plus SP plus a negative offset
 * that is added on the word before zero-extension. Because SP is unchanged until the last step,
 * every store works from the same starting SP. syntax and image return fixed text and a fixed bit
 * string, since the op takes no arguments.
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

/**
 * Pushes AX, CX, DX, BX, the original SP, BP, SI and DI, in that order, onto the stack at SS:SP.
 */
public final class pushA extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "pushA", pushA.class, null);

      // The shortcut lets the "#root" context build this op already wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The argument map is ignored because no arguments are declared for this op.
      return new pushA();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "pushA", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new instruction(new pushA());
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public pushA()
  {
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("pusha");
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("01100000");
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Copies SP before any store. The slot at SP-10 and SP-9 is filled from this copy, so the SP
    // value pushed is the one on entry.
    vars__.tmpw_op1.access().store(pe__.SP.access().load());
    // Register number k, counting AX as 1 through DI as 8 in store order, puts its low byte at
    // offset -2k and its high byte at -2k+1, so AX sits highest and DI at the new top. For
    // example, with SS=0x1000 and SP=0x0100, AX's low byte goes to 0x100FE and DI's low byte to
    // 0x100F0.
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -2))))).store(pe__.AX.access().bitField(7, 0).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -1))))).store(pe__.AX.access().bitField(15, 8).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -4))))).store(pe__.CX.access().bitField(7, 0).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -3))))).store(pe__.CX.access().bitField(15, 8).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -6))))).store(pe__.DX.access().bitField(7, 0).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -5))))).store(pe__.DX.access().bitField(15, 8).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -8))))).store(pe__.BX.access().bitField(7, 0).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -7))))).store(pe__.BX.access().bitField(15, 8).load());
    // The fifth slot takes the saved entry SP from tmpw_op1, not the live register.
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -10))))).store(vars__.tmpw_op1.access().bitField(7, 0).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -9))))).store(vars__.tmpw_op1.access().bitField(15, 8).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -12))))).store(pe__.BP.access().bitField(7, 0).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -11))))).store(pe__.BP.access().bitField(15, 8).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -14))))).store(pe__.SI.access().bitField(7, 0).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -13))))).store(pe__.SI.access().bitField(15, 8).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -16))))).store(pe__.DI.access().bitField(7, 0).load());
    pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, -15))))).store(pe__.DI.access().bitField(15, 8).load());
    // SP drops by 16 only after all sixteen byte stores, because each store computes its address
    // from the unchanged entry SP. Moving this line earlier would shift every slot down by 16.
    // With SP=0x0100, SP becomes 0x00F0, which addresses DI's low byte.
    pe__.SP.access().store(pe__.SP.access().load().subtract(Data.valueOf(TypeDefs.WORD, 16)));
    // One-byte size, matching the fixed eight-character opcode string from image.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
  }
}
