/*
 * Models a four-operand double-precision instruction that computes a constant times rs1 times rs2
 * plus rs3 and writes the result bits to rd. It follows the same structure as fnmadd_d: Info
 * builds the bare operation, and Info_instruction, under the "#root" shortcut, builds it wrapped
 * in an instruction. action uses the shared temporaries tmp_int1, temp_fpd2 and temp_fpd, clears
 * and fills rd, then runs process_float_exception_flags.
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

public final class fnmsub_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fnmsub_d", fnmsub_d.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      addArgument("rs3", F.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    /**
     * Each cast throws ClassCastException if the map holds a primitive other than F under any of
     * the four names.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      F rs2 = (F) getArgument("rs2", args);
      F rs3 = (F) getArgument("rs3", args);
      return new fnmsub_d(rd, rs1, rs2, rs3);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fnmsub_d", instruction.class, null);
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
      return new instruction(new fnmsub_d(rd, rs1, rs2, rs3));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final F rs1;
  public final F rs2;
  public final F rs3;

  public fnmsub_d(F rd, F rs1, F rs2, F rs3) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.rs3 = rs3;
    // Registration names match the descriptors, so the base class and Info agree on each operand.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("rs3", rs3);
  }

  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    return String.format("fnmsub.d %s, %s, %s, %s",
                         rd.text(vars__), rs1.text(vars__), rs2.text(vars__), rs3.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // Same layout as fnmadd_d, including the "01" field after rs3. Only the fixed low seven bits
    // differ: 1001011 here against 1001111 there.
    return String.format("%5s01%5s%5s%3s%5s1001011",
                         rs3.image(vars__),
                         rs2.image(vars__),
                         rs1.image(vars__),
                         Data.valueOf(Type.CARD(3), 0).toString(),
                         rd.image(vars__));
  }

  public void action(ProcessingElement pe, TemporaryVariables tempVars) {
    final PE pe__ = (PE) pe;
    final TempVars vars__ = (TempVars) tempVars;

    // Overwrites the shared tmp_int1, temp_fpd2 and temp_fpd, so their earlier contents are lost
    // after this action.
    vars__.tmp_int1.access().store(Data.valueOf(TypeDefs.INT, 0xFFFFFFFFL));
    // intToFloat converts by value, so temp_fpd2 holds the number that the INT value denotes, not
    // its bit pattern.
    vars__.temp_fpd2.access().store(Data.intToFloat(TypeDefs.FLOAT64, vars__.tmp_int1.access().load()));
    // Left to right: temp_fpd2 times rs1, then times rs2, then rs3 is added. This last step is the
    // one difference from fnmadd_d's computation.
    vars__.temp_fpd.access().store(vars__.temp_fpd2.access().
      load().
      multiply(Data.cast(TypeDefs.FLOAT64, rs1.access(pe__, vars__).bitField(63,0).load())).
      multiply(Data.cast(TypeDefs.FLOAT64, rs2.access(pe__, vars__).bitField(63,0).load())).
      add(Data.cast(TypeDefs.FLOAT64, rs3.access(pe__, vars__).bitField(63,0).load())));
    // rd is cleared to a 64-bit zero, then bits 63..0 receive temp_fpd's raw bits, copied without
    // conversion.
    rd.access(pe__, vars__).store(Data.valueOf(Type.CARD(64), 0));
    rd.access(pe__, vars__).bitField(63,0).store(vars__.temp_fpd.access().bitField(63,0).load());
    // Runs only after rd has its result, as the last step of every execution.
    new process_float_exception_flags().execute(pe__, vars__);
  }
}
