/*
 * Models the double-width sign-injection operation over three FR operands: the result keeps bits
 * 62..0 of rs1 and takes bit 63 from rs2. Info builds the bare operation from arguments named
 * "rd", "rs1" and "rs2". Info_instruction, attached as a shortcut under "#root", builds the same
 * operation wrapped in an instruction. syntax gives the assembly text and image the 32-position
 * encoding. action stages the result in vars.temp_fpd before writing rd.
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

public final class fsgnj_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fsgnj_d", fsgnj_d.class, null);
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
      // Each lookup is cast to FR, so an argument of another kind fails here with a
      // ClassCastException.
      final FR rs2 = (FR) getArgument("rs2", args);

      return new fsgnj_d(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fsgnj_d", instruction.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rs1", FR.INFO);
      addArgument("rs2", FR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR) getArgument("rd", args);
      final FR rs1 = (FR) getArgument("rs1", args);
      final FR rs2 = (FR) getArgument("rs2", args);

      return new instruction(new fsgnj_d(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final FR rd;
  public final FR rs1;
  public final FR rs2;

  public fsgnj_d(FR rd, FR rs1, FR rs2)
  {
    // These operand checks run only when Java assertions are enabled.
    assert FR.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs1);
    assert FR.INFO.isSupported(rs2);

    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    // The operands are registered under the same names the factories read, which keeps the
    // argument names consistent across both paths.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    return String.format("fsgnj.d %s, %s, %s", rd.syntax(vars), rs1.syntax(vars), rs2.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // The fields are funct7 0010001, rs2, rs1, funct3 000, rd and opcode 1010011, which gives
    // 7+5+5+3+5+7 = 32 positions. %5s pads an operand image shorter than five characters with
    // leading spaces.
    return String.format("0010001%5s%5s%3s%5s1010011", rs2.image(vars), rs1.image(vars), "000", rd.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Both source fields are read into temp_fpd before rd is touched. This lets rd name the same
    // operand as rs1 or rs2 without the clearing step below wiping out a source first.
    vars.temp_fpd.access().bitField(62, 0).store(rs1.access(pe, vars).bitField(62, 0).load());
    // For example, rs1 = 0x3FF0000000000000 and an rs2 sign bit of 1 give 0xBFF0000000000000.
    vars.temp_fpd.access().bitField(63, 63).store(rs2.access(pe, vars).bitField(63, 63).load());

    // Zeroing all of rd first means any bits above 63 end up zero, not stale, when rd is wider
    // than the 64-bit field copied next.
    rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
    rd.access(pe, vars).bitField(63, 0).store(vars.temp_fpd.access().bitField(63, 0).load());
  }
}
