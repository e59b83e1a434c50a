/*
 * Classifies the double in floating register rs1 and writes the result as a one-hot mask into
 * integer register rd. Info builds the bare op from named arguments, and Info_instruction builds
 * the same op wrapped in an instruction. syntax and image give the assembly text and the 32-bit
 * encoding. action splits rs1 into sign, exponent and fraction temporaries, then walks an ordered
 * chain of tests in which the first match sets one bit.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * fclass.d writes into rd a mask with exactly one of bits 0..9 set. The bit is chosen from the
 * sign, the 11-bit exponent and the 52-bit fraction of rs1.
 */
public final class fclass_d extends IsaPrimitive
{

  /**
   * Factory for the bare op. It also registers Info_instruction as a shortcut under "#root", so
   * the op can be built directly as a whole instruction.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fclass_d", fclass_d.class, null);
      // rd is declared with X.INFO and rs1 with F.INFO, so the operand is read from the floating
      // register file and the mask lands in an integer register.
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      return new fclass_d(rd, rs1);
    }
  }

  /**
   * Builds the same fclass_d from the same argument names, but returns it wrapped in an
   * instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fclass_d", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      return new instruction(new fclass_d(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final F rs1;

  /**
   * The names given to addArgument here must match the ones the factories read, because arguments
   * are looked up by name.
   */
  public fclass_d(X rd, F rs1)
  {
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    return String.format("fclass.d %s, %s", rd.text(vars), rs1.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    // The widths add up to 7+5+5+3+5+7 = 32 bits. %5s and %3s left-pad any shorter string with
    // spaces.
    final TempVars vars = (TempVars) tempVars;
    // Fields are funct7 1110001, a fixed 00000 in the rs2 slot, rs1, funct3 001, rd and opcode
    // 1010011.
    return String.format("1110001%5s%5s%3s%5s1010011", "00000", rs1.image(vars), "001", rd.image(vars));
  }

  public void action(ProcessingElement _pe, TemporaryVariables tempVars)
  {
    final PE pe = (PE) _pe;
    final TempVars vars = (TempVars) tempVars;
    // The FLOAT64 view is used only by the two NaN tests. All other branches compare raw bit
    // fields.
    vars.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64,rs1.access(pe,vars).load()));
    // Bit 63 is the sign, bits 62..52 are the 11-bit exponent and bits 51..0 are the fraction. For
    // example, 1.0 is 0x3FF0000000000000, which gives sign 0, exponent 1023 and fraction 0.
    vars.sign_bit_d.access().store(rs1.access(pe,vars).bitField(63,63).load());
    vars.exponent_d.access().store(rs1.access(pe,vars).bitField(62,52).load());
    vars.precision_d.access().store(rs1.access(pe,vars).bitField(51,0).load());
    // rd is cleared first so that each branch only has to set its own single bit.
    rd.access(pe,vars).store(Data.valueOf(TypeDefs.XWORD,0));
    // Branch order matters here. Infinities and zeros (fraction 0) are tested before the NaN and
    // subnormal checks, because NaNs share exponent 2047 and subnormals share exponent 0.
    if (vars.sign_bit_d.access().load().equals(Data.valueOf(TypeDefs.BIT,1)) &&
        vars.exponent_d.access().load().equals(Data.valueOf(Type.CARD(11),2047)) &&
        vars.precision_d.access().load().equals(Data.valueOf(Type.CARD(52),0)))
    {
      // Sign 1, exponent 2047 and fraction 0 is negative infinity, which sets bit 0.
      rd.access(pe,vars).bitField(0,0).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit_d.access().load().equals(Data.valueOf(TypeDefs.BIT,1)) &&
        vars.exponent_d.access().load().equals(Data.valueOf(Type.CARD(11),0)) &&
        vars.precision_d.access().load().equals(Data.valueOf(Type.CARD(52),0)))
    {
      // Negative zero sets bit 3.
      rd.access(pe,vars).bitField(3,3).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit_d.access().load().equals(Data.valueOf(TypeDefs.BIT,0)) &&
        vars.exponent_d.access().load().equals(Data.valueOf(Type.CARD(11),0)) &&
        vars.precision_d.access().load().equals(Data.valueOf(Type.CARD(52),0)))
    {
      // Positive zero sets bit 4.
      rd.access(pe,vars).bitField(4,4).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit_d.access().load().equals(Data.valueOf(TypeDefs.BIT,0)) &&
        vars.exponent_d.access().load().equals(Data.valueOf(Type.CARD(11),2047)) &&
        vars.precision_d.access().load().equals(Data.valueOf(Type.CARD(52),0)))
    {
      // Positive infinity sets bit 7.
      rd.access(pe,vars).bitField(7,7).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.temp_fpd.access().load().isSignalingNan())
    {
      // The signaling test runs before isNan, so a signaling NaN gets bit 8 and never bit 9.
      rd.access(pe,vars).bitField(8,8).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.temp_fpd.access().load().isNan())
    {
      // Any other NaN is quiet and sets bit 9.
      rd.access(pe,vars).bitField(9,9).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit_d.access().load().equals(Data.valueOf(TypeDefs.BIT,0)) &&
        vars.exponent_d.access().load().equals(Data.valueOf(Type.CARD(11),0)))
    {
      // Zeros are already handled, so exponent 0 here means a nonzero fraction: a positive
      // subnormal, which sets bit 5. For example, 0x0000000000000001 gives rd = 32.
      rd.access(pe,vars).bitField(5,5).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit_d.access().load().equals(Data.valueOf(TypeDefs.BIT,1)) &&
        vars.exponent_d.access().load().equals(Data.valueOf(Type.CARD(11),0)))
    {
      // Negative subnormal, which sets bit 2.
      rd.access(pe,vars).bitField(2,2).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit_d.access().load().equals(Data.valueOf(TypeDefs.BIT,1)))
    {
      // Anything still left with sign 1 is a negative normal number, which sets bit 1. For
      // example, -1.0 (0xBFF0000000000000) gives rd = 2.
      rd.access(pe,vars).bitField(1,1).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit_d.access().load().equals(Data.valueOf(TypeDefs.BIT,0)))
    {
      // A positive normal number sets bit 6, so 1.0 gives rd = 64.
      rd.access(pe,vars).bitField(6,6).store(Data.valueOf(Type.CARD(1),1));
    }
    else
    {
      rd.access(pe,vars).store(Data.valueOf(TypeDefs.XWORD,0));
    }
  }
}
