/*
 * Models an unsigned 16-bit multiply of AX by a general register, with text, binary-image and
 * execution forms. Info builds the bare operation from a single op1 argument, and its #root
 * shortcut Info_instruction builds the same operation wrapped in an instruction. init sets
 * nothing, so syntax and image depend only on op1. action forms a 32-bit product in the shared
 * tmpdw_op1 temporary, then splits it into AX and DX before setting CF and OF.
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
 * Unsigned multiply of AX by a 16-bit register into DX:AX.
 */
public final class mul_r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mul_r16", mul_r16.class, null);
      addArgument("op1", R16.INFO);

      // The #root shortcut builds the one-operand form as a whole instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      return new mul_r16(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mul_r16", instruction.class, null);
      addArgument("op1", R16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16)getArgument("op1", args);
      return new instruction(new mul_r16(op1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;

  public mul_r16(R16 op1)
  {
    this.op1 = op1;
    addArgument("op1", op1);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("mul %s", op1.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The fixed bits are followed by op1's image, and no mod or rm temporary is read.
    return String.format("1111011111100%s", op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Both factors are zero-extended to DWORD, so AX 0xFFFF times op1 0xFFFF gives 0xFFFE0001. If
    // op1 names AX, its value is loaded here before AX is overwritten, which gives AX squared.
    vars__.tmpdw_op1.access().store(Data.zeroExtend(TypeDefs.DWORD, pe__.AX.access().load()).multiply(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe__, vars__).load())));
    // The size is stored before the registers and flags, unlike the memory form, which stores it
    // last.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    // In the example AX becomes 0x0001 and DX becomes 0xFFFE. Both halves come from the temporary,
    // so writing AX first cannot change what DX receives.
    pe__.AX.access().store(vars__.tmpdw_op1.access().bitField(15, 0).load());
    pe__.DX.access().store(vars__.tmpdw_op1.access().bitField(31, 16).load());
    // CF and OF tell whether the product needs DX.
    pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, !pe__.DX.access().load().equals(Data.valueOf(TypeDefs.WORD, 0))));
    // CF was just set from the DX value stored above, so the example sets both flags, while a
    // product below 0x10000 clears both.
    pe__.OF.access().store(pe__.CF.access().load());
  }
}
