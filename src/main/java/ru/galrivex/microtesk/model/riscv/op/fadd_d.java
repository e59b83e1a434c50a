/*
 * Models a double-precision add: it reads the low 64 bits of two float registers, adds them as
 * FLOAT64 and writes the sum to a third float register. Info builds the op from the rd, rs1 and
 * rs2 arguments, and its "#root" shortcut builds the same op wrapped in instruction. syntax and
 * image render the assembly text and the 32-bit encoding, while action runs the add on a PE.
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

public final class fadd_d extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fadd_d", fadd_d.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      // Registering Info_instruction under "#root" lets this op be created directly as a whole
      // instruction, with the same three operands.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      F rd = (F)getArgument("rd", args);
      F rs1 = (F)getArgument("rs1", args);
      F rs2 = (F)getArgument("rs2", args);
      return new fadd_d(rd, rs1, rs2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fadd_d", instruction.class, null);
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
      return new instruction(new fadd_d(rd, rs1, rs2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd, rs1, rs2;

  public fadd_d(F rd, F rs1, F rs2)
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
    return String.format("fadd.d %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    // The fields run funct7 0000001, rs2, rs1, a 3-bit rounding field filled with a zero value, rd
    // and opcode 1010011.
    return String.format("0000001%s%s%3s%s1010011", rs2.image(vars__), rs1.image(vars__), Data.valueOf(Type.CARD(3), 0).toString(), rd.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    // The sum is held in temp_fpd before rd is touched, so rd may name rs1 or rs2 without
    // corrupting an operand.
    vars__.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe__, vars__).bitField(63,0).load()).add(Data.cast(TypeDefs.FLOAT64, rs2.access(pe__, vars__).bitField(63,0).load())));
    // rd is cleared to 64 zero bits first. The next store then fills bits 63..0 from temp_fpd.
    rd.access(pe__, vars__).store(Data.valueOf(Type.CARD(64), 0));
    rd.access(pe__, vars__).bitField(63,0).store(vars__.temp_fpd.access().bitField(63,0).load());
    // Flag processing runs last, after the result is already in rd.
    new process_float_exception_flags().execute(pe__, vars__);
  }
}
