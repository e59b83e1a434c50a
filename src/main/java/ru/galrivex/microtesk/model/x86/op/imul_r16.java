/*
 * Models a signed multiplication of AX by a 16-bit register operand, with a 32-bit product. An
 * Info descriptor builds instances from an argument map and registers an Info_instruction shortcut
 * that returns the operation wrapped in an instruction. syntax and image give the text and the
 * encoding. action computes the product into the tmpdw_op1 temporary and splits it between AX and
 * DX. It then sets OF and CF by checking the product against the AX just written, so the register
 * stores must come before that check.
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
 * The imul_r16 operation.
 */
public final class imul_r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "imul_r16", imul_r16.class, null);
      addArgument("op1", R16.INFO);

      // Shortcut descriptor with the same R16 argument, rooted at "#root".
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16) getArgument("op1", args);
      return new imul_r16(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "imul_r16", instruction.class, null);
      addArgument("op1", R16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16) getArgument("op1", args);
      return new instruction(new imul_r16(op1));
    }
  }

  /**
   * The information about this operation.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  // Arguments of this operation are listed below.
  public final R16 op1;

  /**
   * Creates the operation.
   *
   * @param op1 Operand of imul_r16.
   */
  public imul_r16(R16 op1)
  {
    // Checked only when assertions are enabled.
    assert R16.INFO.isSupported(op1);

    this.op1 = op1;

    addArgument("op1", op1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars) tempVars;

    return String.format("imul %s",
                         op1.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars) tempVars;

    // The encoding is a fixed prefix followed by the operand's image.
    return String.format("%s%s",
                         "1111011111101",
                         op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    // Both factors are treated as signed 16-bit values and sign-extended to 32 bits, so the
    // product fits exactly. For example, AX=0xFFFF (-1) times 2 gives 0xFFFFFFFE (-2).
    vars__.tmpdw_op1.access().store((Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, pe__.AX.access().load()))).multiply(Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, op1.access(pe__, vars__).load()))));
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
    // The low half of the product goes to AX and the high half to DX. In the example above,
    // AX=0xFFFE and DX=0xFFFF.
    pe__.AX.access().store(vars__.tmpdw_op1.access().bitField(15, 0).load());
    pe__.DX.access().store(vars__.tmpdw_op1.access().bitField(31, 16).load());

    // OF and CF are cleared only when the product is the sign extension of AX, that is, when DX
    // holds only the sign of AX; otherwise both flags are set.
    if (!vars__.tmpdw_op1.access().load().equals(Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, pe__.AX.access().load()))))
    {
      // Reached when the product needs more than 16 bits. For example, 300 * 300 = 90000 =
      // 0x00015F90 leaves AX=0x5F90, whose sign extension 0x00005F90 differs from the product.
      pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 1));
      pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
    else
    {
      // For -1 * 2, AX=0xFFFE sign-extends to 0xFFFFFFFE, which equals the product, so both flags
      // are cleared.
      pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
  }
}
