/*
 * Models fcvt.wu.s, which converts the FLOAT32 held in bits 31..0 of rs1 to an unsigned word in
 * integer register rd. Info and Info_instruction build the op bare or wrapped in an instruction,
 * looking up rd and rs1 by name. action tests bit 31 as the sign: a set bit stores zero across rd,
 * and otherwise the converted word is sign-extended into rd.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_wu_s extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fcvt_wu_s", fcvt_wu_s.class, null);
      this.addArgument("rd", X.INFO);
      this.addArgument("rs1", FR.INFO);
      // Info_instruction is registered as the shortcut for "#root". The op it returns sits inside
      // an instruction, which is why it passes instruction.class to its own super call.
      this.addShortcut(new fcvt_wu_s.Info_instruction(), new String[]
      { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The names "rd" and "rs1" here must match the addArgument calls above, or getArgument will
      // not find the operands.
      final X rd = (X) this.getArgument("rd", args);
      final FR rs1 = (FR) this.getArgument("rs1", args);
      return new fcvt_wu_s(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fcvt_wu_s", instruction.class, null);
      this.addArgument("rd", X.INFO);
      this.addArgument("rs1", FR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) this.getArgument("rd", args);
      final FR rs1 = (FR) this.getArgument("rs1", args);
      return new instruction(new fcvt_wu_s(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final FR rs1;

  public fcvt_wu_s(X rd, FR rs1)
  {
    // These assertions hold only when the JVM runs with assertions enabled. Otherwise any X and FR
    // values are stored as given.
    assert X.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs1);

    this.rd = rd;
    this.rs1 = rs1;
    this.addArgument("rd", rd);
    this.addArgument("rs1", rs1);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars tempVars1 = (TempVars) tempVars;
    return String.format("fcvt.wu.s %s, %s", rd.syntax(tempVars1), rs1.syntax(tempVars1));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars tempVars1 = (TempVars) tempVars;
    // This differs from fcvt.wu.d in the leading seven bits, 1100000 against 1100001. It keeps the
    // 00001 slot that marks the unsigned form.
    return String.format("%s%5s%5s%3s%5s%s", "1100000", "00001", rs1.image(tempVars1), Data.valueOf(Type.CARD(3),0).toString(), rd.image(tempVars1), "1010011");
  }

  /**
   * Converts bits 31..0 of rs1, read as FLOAT32, to an unsigned word. Unlike fcvt_w_s, a negative
   * source gives zero.
   */
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe1 = (PE) procElem;
    final TempVars tempVars1 = (TempVars) tempVars;
    // The sign bit set gives zero. Any other value keeps the low 32 bits of its integer value, so
    // 3e9 gives 0xB2D05E00, and the word is sign-extended into rd as RV64 does with word results.
    if (rs1.access(pe1, tempVars1).bitField(31, 31).load().equals(Data.valueOf(Type.CARD(1), 1))) {
      // For example, a low half holding -0.5 has bit 31 set and lands here, giving zero rather
      // than a converted value.
      rd.access(pe1, tempVars1).store(Data.valueOf(TypeDefs.XWORD, 0));
    } else {
      // Bits 63..32 of rs1 play no part in either branch. For example, a low half of 1.0 stores 1
      // into rd whatever those upper bits hold.
      rd.access(pe1, tempVars1).store(Data.signExtend(TypeDefs.XWORD, Data.floatToInt(TypeDefs.WORD,
          Data.cast(TypeDefs.FLOAT32, rs1.access(pe1, tempVars1).bitField(31, 0).load()))));
    }
  }
}
