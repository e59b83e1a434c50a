/*
 * Models an 8-bit signed multiply of AL by a byte register, built through INFO or its "#root"
 * instruction shortcut. init sets nothing, so the syntax and image depend only on op1. action
 * writes the 16-bit product to AX, records an image size of 2, and sets or clears OF and CF
 * together.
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
import ru.galrivex.microtesk.model.x86.mode.R8;

/**
 * Signed multiply of AL by a byte register into AX.
 */
public final class imul_r8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "imul_r8", imul_r8.class, null);
      addArgument("op1", R8.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8)getArgument("op1", args);
      return new imul_r8(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "imul_r8", instruction.class, null);
      addArgument("op1", R8.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8)getArgument("op1", args);
      return new instruction(new imul_r8(op1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;

  public imul_r8(R8 op1)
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
    return String.format("imul %s", op1.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("1111011011101%s", op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Both factors are sign-extended from signed bytes to 16 bits before multiplying, so AL=0xFF
    // (-1) times op1=0x02 stores 0xFFFE in AX.
    pe__.AX.access().store(Data.signExtend(TypeDefs.WORD, Data.cast(TypeDefs.SBYTE, pe__.AL.access().load())).multiply(Data.signExtend(TypeDefs.WORD, Data.cast(TypeDefs.SBYTE, op1.access(pe__, vars__).load()))));
    // The size is stored before the flag check, so the flags read AX as just written.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    // OF and CF are cleared when AH holds only the sign extension of the result
    if (pe__.AX.access().load().equals(Data.signExtend(TypeDefs.WORD, Data.cast(TypeDefs.SBYTE, pe__.AL.access().load()))))
    {
      // Reached for 0xFFFE, whose low byte 0xFE sign-extends back to 0xFFFE.
      pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
    else
    {
      // Reached when AL=0x40 times 4 gives 0x0100, whose low byte 0x00 sign-extends to 0x0000.
      pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 1));
      pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
  }
}
