/*
 * Models a division of the 32-bit value formed from DX (high half) and AX (low half) by a 16-bit
 * register operand. An Info descriptor creates instances from an argument map and registers an
 * Info_instruction shortcut that wraps the operation in an instruction. syntax and image render
 * the text and the encoding. action assembles the dividend in the tmpdw_op1 temporary and stores
 * the quotient in tmpdw_op2. It then updates DX and AX from those temporaries, which therefore act
 * as shared scratch state.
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
 * The div_r16 operation.
 */
public final class div_r16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "div_r16", div_r16.class, null);
      addArgument("op1", R16.INFO);

      // Adds a descriptor rooted at "#root" with the same R16 argument, whose create returns the
      // operation inside an instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16) getArgument("op1", args);
      return new div_r16(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "div_r16", instruction.class, null);
      addArgument("op1", R16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16) getArgument("op1", args);
      return new instruction(new div_r16(op1));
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
   * @param op1 Operand of div_r16.
   */
  public div_r16(R16 op1)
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

    return String.format("div %s",
                         op1.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars) tempVars;

    // The encoding is a fixed prefix followed by the operand's image.
    return String.format("%s%s",
                         "1111011111110",
                         op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    // Builds the dividend with AX in bits 15..0 and DX in bits 31..16. For example, DX=0x0001 and
    // AX=0x0001 give 0x00010001 = 65537.
    vars__.tmpdw_op1.access().bitField(15, 0).store(pe__.AX.access().load());
    vars__.tmpdw_op1.access().bitField(31, 16).store(pe__.DX.access().load());
    // The divisor is zero-extended to 32 bits to match the dividend. With the dividend 65537 and a
    // divisor of 2, tmpdw_op2 gets 32768.
    vars__.tmpdw_op2.access().store(vars__.tmpdw_op1.access().load().divide(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe__, vars__).load())));
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));

    // AX and DX are written only when the quotient fits in 16 bits. Otherwise
    // both registers keep their old values.
    if (vars__.tmpdw_op2.access().load().compareTo(Data.valueOf(TypeDefs.DWORD, 65535)) <= 0)
    {
      // The remainder is computed from the saved dividend in tmpdw_op1, not from DX and AX, so
      // writing DX before AX does not change it. For 65537 / 2, DX gets 1 and then AX gets 32768.
      // With a divisor of 1 the quotient 65537 exceeds 65535 and neither register changes.
      pe__.DX.access().store(Data.coerce(TypeDefs.WORD, (vars__.tmpdw_op1.access().load()).mod(Data.zeroExtend(TypeDefs.DWORD, op1.access(pe__, vars__).load()))));
      pe__.AX.access().store(Data.coerce(TypeDefs.WORD, vars__.tmpdw_op2.access().load()));
    }
  }
}
