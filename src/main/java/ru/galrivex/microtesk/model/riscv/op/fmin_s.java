/*
 * Models the single-precision minimum instruction, working on the low 32 bits of each F operand;
 * its factories, text form and encoding layout follow the double variant. action saves the current
 * float rounding mode in the shared temporary tmp_ui3 and switches the mode to 0 through
 * setSFRoundingMode. It then compares the two operands as 32-bit floats in temp_fps and temp_fps2
 * and writes the smaller into rd. The saved mode is restored before exception flags are processed,
 * so the save must stay before the switch and the restore after the comparison.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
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

public final class fmin_s extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fmin_s", fmin_s.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      F rd = (F)getArgument("rd", args);
      F rs1 = (F)getArgument("rs1", args);
      F rs2 = (F)getArgument("rs2", args);
      return new fmin_s(rd, rs1, rs2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fmin_s", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      F rd = (F)getArgument("rd", args);
      F rs1 = (F)getArgument("rs1", args);
      F rs2 = (F)getArgument("rs2", args);
      return new instruction(new fmin_s(rd, rs1, rs2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd, rs1, rs2;

  public fmin_s(F rd, F rs1, F rs2)
  {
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
    TempVars vars__ = (TempVars)tempVars;
    return String.format("fmin.s %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    // The three-character field between rs1 and rd comes from the text form of a zero 3-bit value,
    // right-aligned by %3s.
    return String.format("0010100%5s%5s%3s%5s1010011", rs2.image(vars__), rs1.image(vars__), Data.valueOf(Type.CARD(3), 0).toString(), rd.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    // Only three bits of the rounding mode are kept, and tmp_ui3 must hold them unchanged until
    // the restore at the end of this method.
    vars__.tmp_ui3.access().store(Data.valueOf(Type.CARD(3), Execution.float_rounding_mode.load()));
    new setSFRoundingMode(new Immediate(Data.valueOf(Type.CARD(3), 0))).execute(pe__, vars__);
    vars__.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(pe__, vars__).bitField(31,0).load()));
    vars__.temp_fps2.access().store(Data.cast(TypeDefs.FLOAT32, rs2.access(pe__, vars__).bitField(31,0).load()));
    // Long.MAX_VALUE is 2^63-1; shifted left by one it becomes 2^64-2, and adding one gives
    // 2^64-1, so all 64 bits of rd are set to one. Bits 63..32 stay one after the 32-bit result is
    // written below.
    rd.access(pe__, vars__).store(Data.valueOf(Type.CARD(64), BigInteger.valueOf(Long.MAX_VALUE).shiftLeft(1).add(BigInteger.ONE)));
    // The test is a strict less-than, so equal operands take the else branch and copy rs2's low 32
    // bits.
    if (vars__.temp_fps.access().load().compareTo(vars__.temp_fps2.access().load()) < 0)
    {
      rd.access(pe__, vars__).bitField(31,0).store(vars__.temp_fps.access().bitField(31,0).load());
    }
    else
    {
      rd.access(pe__, vars__).bitField(31,0).store(vars__.temp_fps2.access().bitField(31,0).load());
    }
    Execution.float_rounding_mode.store(vars__.tmp_ui3.access().load());
    new process_float_exception_flags().execute(pe__, vars__);
  }
}
