/*
 * Models the single-width negated sign-injection operation over three FR operands: bits 30..0 come
 * from rs1, and bit 31 is the inverse of rs2's bit 31. Info builds the bare operation from "rd",
 * "rs1" and "rs2". Info_instruction, attached under "#root", builds it wrapped in an instruction.
 * action stages the result in vars.temp_fps, clears rd, and then fills its low 32 bits.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.FR;

public final class fsgnjn_s extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fsgnjn_s", fsgnjn_s.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);

      addShortcut(new Info_instruction(), new String [] {
        "#root"
      });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      // The FR casts fail with a ClassCastException if a named argument is some other primitive.
      final FR rs2 = (FR) getArgument("rs2", args);

      return new fsgnjn_s(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fsgnjn_s", instruction.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      final FR rs2 = (FR) getArgument("rs2", args);

      return new instruction(new fsgnjn_s(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final FR rd;
  public final FR rs1;
  public final FR rs2;

  public fsgnjn_s(FR rd, FR rs1, FR rs2)
  {
    // These operand checks take effect only with Java assertions enabled.
    assert FR.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs1);
    assert FR.INFO.isSupported(rs2);

    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    return String.format("fsgnjn.s %s, %s, %s", rd.syntax(vars), rs1.syntax(vars), rs2.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // funct7 0010000 marks single width and funct3 001 marks the negated form. The fields are laid
    // out rs2, rs1, rd, opcode 1010011, 32 positions in all.
    return String.format("0010000%5s%5s%3s%5s1010011", rs2.image(vars), rs1.image(vars), "001", rd.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Both sources are read before rd changes, which keeps the result correct when rd aliases rs1
    // or rs2.
    vars.temp_fps.access().bitField(30, 0).store(rs1.access(pe, vars).bitField(30, 0).load());
    // For example, rs1 = 0x3F800000 and an rs2 sign bit of 0 give 0xBF800000. With rs1 and rs2 the
    // same operand, the sign bit of rs1 is flipped.
    vars.temp_fps.access().bitField(31, 31).store(rs2.access(pe, vars).bitField(31, 31).load().not());

    // Storing zero into all of rd first leaves bits above 31 at zero once the low 32 bits are
    // written.
    rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
    rd.access(pe, vars).bitField(31, 0).store(vars.temp_fps.access().bitField(31, 0).load());
  }
}
