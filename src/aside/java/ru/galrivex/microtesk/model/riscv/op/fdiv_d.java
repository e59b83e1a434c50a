/*
 * Models fdiv.d, which divides two 64-bit floating registers, rs1 by rs2, and writes the quotient
 * to floating register rd. Info and Info_instruction create the op from a map keyed by the three
 * operand names, bare or wrapped in an instruction. action computes the quotient into the shared
 * temporary temp_fpd, clears rd, then copies the temporary's 64 bits into rd. This ordering keeps
 * the sources readable when rd names the same register as rs1 or rs2.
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

public final class fdiv_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fdiv_d", fdiv_d.class, null);
      this.addArgument("rd", FR.INFO);
      this.addArgument("rs1", FR.INFO);
      this.addArgument("rs2", FR.INFO);
      // The shortcut builder declares all three operands again, in the same order and modes, so
      // its create can find each one.
      this.addShortcut(new fdiv_d.Info_instruction(), new String[]
      { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // All three operands must be FR under their exact names. Anything else under a name fails
      // the cast at this point.
      final FR rd = (FR) this.getArgument("rd", args);
      final FR rs1 = (FR) this.getArgument("rs1", args);
      final FR rs2 = (FR) this.getArgument("rs2", args);
      return new fdiv_d(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fdiv_d", instruction.class, null);
      this.addArgument("rd", FR.INFO);
      this.addArgument("rs1", FR.INFO);
      this.addArgument("rs2", FR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR) this.getArgument("rd", args);
      final FR rs1 = (FR) this.getArgument("rs1", args);
      final FR rs2 = (FR) this.getArgument("rs2", args);
      return new instruction(new fdiv_d(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final FR rd;
  public final FR rs1;
  public final FR rs2;

  public fdiv_d(FR rd, FR rs1, FR rs2)
  {
    // Checked only with assertions enabled. rd, rs1 and rs2 may name the same register, since
    // action reads both sources before it writes rd.
    assert FR.INFO.isSupported(rd);
    assert FR.INFO.isSupported(rs1);
    assert FR.INFO.isSupported(rs2);

    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.addArgument("rd", rd);
    this.addArgument("rs1", rs1);
    this.addArgument("rs2", rs2);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars tempVars1 = (TempVars) tempVars;
    return String.format("fdiv.d %s, %s, %s", rd.syntax(tempVars1), rs1.syntax(tempVars1), rs2.syntax(tempVars1));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars tempVars1 = (TempVars) tempVars;
    // Unlike the conversions, a real second source fills the five-bit slot after the leading
    // 0001101: rs2 comes before rs1, mirroring the field order of the other ops.
    return String.format("%s%5s%5s%3s%5s%s", "0001101", rs2.image(tempVars1), rs1.image(tempVars1), Data.valueOf(Type.CARD(3),0).toString(), rd.image(tempVars1), "1010011");
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe1 = (PE) procElem;
    final TempVars tempVars1 = (TempVars) tempVars;
    // The quotient is computed and held in temp_fpd before rd is touched. For example, with rd and
    // rs1 both f1, zeroing rd first would make the dividend zero.
    tempVars1.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe1, tempVars1).bitField(63, 0).load()).divide(Data.cast(TypeDefs.FLOAT64, rs2.access(pe1, tempVars1).bitField(63, 0).load())));
    // Zeroing the whole of rd before the 64-bit copy clears any bits above 63 that the FR mode may
    // hold.
    rd.access(pe1, tempVars1).store(Data.valueOf(TypeDefs.XWORD, 0));
    // For example, rs1 holding 6.0 and rs2 holding 1.5 put 4.0 into bits 63..0 of rd through
    // temp_fpd.
    rd.access(pe1, tempVars1).bitField(63, 0).store(tempVars1.temp_fpd.access().bitField(63, 0).load());
  }
}
