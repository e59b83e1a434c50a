/*
 * Models the single-precision fnmsub.s instruction on 64-bit float registers. It prints the
 * assembly text, builds the 32-bit binary encoding, and executes the operation on a processing
 * element. Info builds the bare operation from named arguments, and its #root shortcut leads to
 * Info_instruction, which wraps the same operation in an instruction. Execution passes values
 * through the shared temporaries tmp_int1, temp_fps2 and temp_fps before it writes rd and updates
 * the float exception flags.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fnmsub_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fnmsub_s", fnmsub_s.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      addArgument("rs3", F.INFO);
      // Both descriptors declare the same four argument names, and create looks each one up by
      // exactly that name.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      F rs2 = (F) getArgument("rs2", args);
      F rs3 = (F) getArgument("rs3", args);
      return new fnmsub_s(rd, rs1, rs2, rs3);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fnmsub_s", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      addArgument("rs3", F.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      F rs2 = (F) getArgument("rs2", args);
      F rs3 = (F) getArgument("rs3", args);
      return new instruction(new fnmsub_s(rd, rs1, rs2, rs3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final F rs1;
  public final F rs2;
  public final F rs3;

  public fnmsub_s(F rd, F rs1, F rs2, F rs3) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.rs3 = rs3;
    // The names registered here match the descriptor names, so name-based lookups on this object
    // find the four registers.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("rs3", rs3);
  }

  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    return String.format("fnmsub.s %s, %s, %s, %s",
                         rd.text(vars__), rs1.text(vars__), rs2.text(vars__), rs3.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // From bit 31 down the fields are rs3, format 00, rs2, rs1, a rounding-mode field built from a
    // 3-bit zero, rd, and opcode 1001011. Each register image is right-aligned in a 5-character
    // slot.
    return String.format("%5s00%5s%5s%3s%5s1001011",
                         rs3.image(vars__),
                         rs2.image(vars__),
                         rs1.image(vars__),
                         Data.valueOf(Type.CARD(3), 0).toString(),
                         rd.image(vars__));
  }

  public void action(ProcessingElement pe, TemporaryVariables tempVars) {
    final PE pe__ = (PE) pe;
    final TempVars vars__ = (TempVars) tempVars;

    // The multiplier starts as an all-ones integer in tmp_int1, and the next line converts it to
    // FLOAT32 in temp_fps2.
    vars__.tmp_int1.access().store(Data.valueOf(TypeDefs.INT, 0xFFFFFFFFL));
    vars__.temp_fps2.access().store(Data.intToFloat(TypeDefs.FLOAT32, vars__.tmp_int1.access().load()));
    // Computes temp_fps2 times rs1 times rs2, plus rs3. Each source is the low 32 bits of its
    // register, reinterpreted as FLOAT32, so bits 63..32 of the sources play no part.
    vars__.temp_fps.access().store(vars__.temp_fps2.access().
      load().
      multiply(Data.cast(TypeDefs.FLOAT32, rs1.access(pe__, vars__).bitField(31,0).load())).
      multiply(Data.cast(TypeDefs.FLOAT32, rs2.access(pe__, vars__).bitField(31,0).load())).
      add(Data.cast(TypeDefs.FLOAT32, rs3.access(pe__, vars__).bitField(31,0).load())));
    // Setting all 64 bits first and then overwriting bits 31..0 leaves bits 63..32 all ones.
    // Swapping the two stores would erase the result.
    rd.access(pe__, vars__).store(Data.valueOf(Type.CARD(64), new BigInteger("FFFFFFFFFFFFFFFF",16)));
    rd.access(pe__, vars__).bitField(31,0).store(vars__.temp_fps.access().bitField(31,0).load());
    // The flags are processed only after rd holds the result.
    new process_float_exception_flags().execute(pe__, vars__);
  }
}
