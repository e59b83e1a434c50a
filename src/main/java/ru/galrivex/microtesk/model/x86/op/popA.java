/*
 * Models the instruction that restores the 16-bit general registers from the stack in one step.
 * The stack top is at SS shifted left by four plus SP. Each register takes its low byte from an
 * offset k above the stack top and its high byte from k+1. Every load reads SP unchanged, and SP
 * is raised by 16 only at the end, so all offsets are measured from the SP the instruction started
 * with. The op takes no arguments, so both builders ignore the map they are given.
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
 * Pops DI, SI, BP, SP, BX, DX, CX and AX, in that order, from SS:SP; the popped SP is dropped.
 */
public final class popA extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // There are no addArgument calls: the op has no operands, and create never reads the
      // argument map.
      super(IsaPrimitiveKind.OP, "popA", popA.class, null);

      // The "#root" shortcut lets popA stand as a whole instruction through Info_instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new popA();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "popA", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new instruction(new popA());
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * The constructor is empty because there are no operands to record with addArgument.
   */
  public popA()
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
    return String.format("popa");
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // A single fixed byte with no operand fields, which matches the image size of 1 stored at the
    // end of action.
    return String.format("01100001");
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The address is SS zero-extended to addR and shifted left by 4, plus SP+k zero-extended to
    // addR; the offset is summed in WORD width before it is widened. Example: SS 0x1000 and SP
    // 0x0100 put DI's low byte at 0x10100 and its high byte at 0x10101.
    pe__.DI.access().bitField(7, 0).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load()))).load());
    pe__.DI.access().bitField(15, 8).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 1))))).load());
    pe__.SI.access().bitField(7, 0).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 2))))).load());
    pe__.SI.access().bitField(15, 8).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 3))))).load());
    pe__.BP.access().bitField(7, 0).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 4))))).load());
    pe__.BP.access().bitField(15, 8).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 5))))).load());
    // The saved SP is skipped.
    pe__.BX.access().bitField(7, 0).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 8))))).load());
    pe__.BX.access().bitField(15, 8).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 9))))).load());
    pe__.DX.access().bitField(7, 0).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 10))))).load());
    pe__.DX.access().bitField(15, 8).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 11))))).load());
    pe__.CX.access().bitField(7, 0).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 12))))).load());
    pe__.CX.access().bitField(15, 8).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 13))))).load());
    pe__.AX.access().bitField(7, 0).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 14))))).load());
    // AX's high byte, at offset 15, is the last of the 16 bytes: 0x1010F in the example.
    pe__.AX.access().bitField(15, 8).store(pe__.MEM.access(Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 15))))).load());
    // This must stay last, because each load above reads SP; moving it earlier would shift every
    // later offset. Example: SP 0x0100 becomes 0x0110.
    pe__.SP.access().store(pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 16)));
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
  }
}
