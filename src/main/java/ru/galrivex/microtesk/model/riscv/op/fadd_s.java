/*
 * Models single-precision floating-point addition as a primitive that can be built from named
 * operands, printed as assembly, encoded as a bit string and executed against processor state.
 * Info creates the bare op, and Info_instruction, registered on it as a shortcut under "#root",
 * creates the same op wrapped in an instruction. action reads both sources into temporaries before
 * touching rd, writes the result and then runs the flag-processing step.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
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
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fadd_s extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fadd_s", fadd_s.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Each operand is looked up by the name it was registered under and cast to F, so an argument
     * of another mode type fails here with ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F rd = (F) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      final F rs2 = (F) getArgument("rs2", args);
      return new fadd_s(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fadd_s", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F rd = (F) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      final F rs2 = (F) getArgument("rs2", args);
      return new instruction(new fadd_s(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final F rs1;
  public final F rs2;

  public fadd_s(F rd, F rs1, F rs2)
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    return String.format("fadd.s %s, %s, %s", rd.text(vars), rs1.text(vars), rs2.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // The string is built from the most significant field down: a fixed seven-bit prefix, the rs2
    // and rs1 images, a three-bit zero field, the rd image and a fixed seven-bit suffix.
    return String.format("0000000%s%s%3s%s1010011", rs2.image(vars), rs1.image(vars), Data.valueOf(Type.CARD(3),0), rd.image(vars));
  }

  public void action(ProcessingElement _pe, TemporaryVariables tempVars)
  {
    final PE pe = (PE) _pe;
    final TempVars vars = (TempVars) tempVars;
    // Both sources are copied before rd is written, because rd may name the same register as rs1
    // or rs2, and the all-ones store below would otherwise overwrite an operand.
    vars.temp_fps.access().bitField(31,0).store(rs1.access(pe,vars).bitField(31,0).load());
    vars.temp_fps2.access().bitField(31,0).store(rs2.access(pe,vars).bitField(31,0).load());
    // Filling all 64 bits with ones and then replacing only bits 31..0 leaves the upper half all
    // ones; for example, a sum of 1.0f gives rd = 0xffffffff3f800000.
    rd.access(pe,vars).store(Data.valueOf(Type.CARD(64),new BigInteger("ffffffffffffffff", 16)));
    vars.temp_fps3.access().store(vars.temp_fps.access().load().add(vars.temp_fps2.access().load()));
    rd.access(pe,vars).bitField(31,0).store(vars.temp_fps3.access().bitField(31,0).load());
    new process_float_exception_flags().execute(pe,vars);
  }
}
