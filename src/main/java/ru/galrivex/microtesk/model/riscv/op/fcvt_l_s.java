/*
 * Models the conversion of the single-precision value in the low 32 bits of an F register to a
 * 64-bit signed integer (DWORD) in an X register, under a 3-bit rounding-mode operand. The
 * descriptors declare rd as X, rs1 as F and the mode as a CARD(3) immediate. The action follows
 * the same order as fcvt_l_d: save the global mode in tmp_ui3, install the operand's mode,
 * convert, restore, then process exception flags. fcvt_l_s2 builds this op with a fixed mode and
 * delegates to it.
 */
package ru.galrivex.microtesk.model.riscv.op;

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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_l_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_l_s", fcvt_l_s.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      // The 3-bit unsigned immediate gives mode values from 0 to 7.
      addArgument("op_round_mod", Type.CARD(3));
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      final Immediate op_round_mod = (Immediate) getArgument("op_round_mod", args);

      return new fcvt_l_s(rd, rs1, op_round_mod);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_l_s", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("op_round_mod", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      final Immediate op_round_mod = (Immediate) getArgument("op_round_mod", args);

      return new instruction(new fcvt_l_s(rd, rs1, op_round_mod));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final F rs1;
  /**
   * Used both in the encoding's 3-bit field and as the mode installed by action.
   */
  public final Immediate op_round_mod;

  public fcvt_l_s(final X rd, final F rs1, final Immediate op_round_mod) {
    this.rd = rd;
    this.rs1 = rs1;
    this.op_round_mod = op_round_mod;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("op_round_mod", op_round_mod);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // As with fcvt_l_d, the mode is not shown in the text. Instances differing only in mode print
    // alike.
    return String.format("fcvt.l.s %s, %s", rd.text(vars), rs1.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The leading 7-bit literal differs from fcvt_l_d's in its last bit. The rs2 slot is 00010 and
    // the 3-bit field carries the immediate's value.
    return String.format(
        "1100000" + "%5s" + "%5s" + "%3s" + "%5s" + "1010011",
        "00010",
        rs1.image(vars),
        op_round_mod.access().load().toString(),
        rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE proc = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Save the current rounding mode before applying the instruction's one
    vars.tmp_ui3.access().store(Data.valueOf(Type.CARD(3), Execution.float_rounding_mode.load()));
    // Must follow the save, or the mode restored afterwards would be this instruction's own.
    new setSFRoundingMode(op_round_mod).execute(proc, vars);

    // Only bits 31..0 of rs1 are read and reinterpreted as FLOAT32 before conversion, so the upper
    // half of the register plays no part. The target type is DWORD rather than INT(64), and the
    // result overwrites all of rd.
    rd.access(proc, vars).store(Data.floatToInt(TypeDefs.DWORD, Data.cast(TypeDefs.FLOAT32, rs1.access(proc, vars).bitField(31, 0).load())));

    // Restore the saved rounding mode
    Execution.float_rounding_mode.store(vars.tmp_ui3.access().load());

    // Runs after the restore, as the last step of the action.
    new process_float_exception_flags().execute(proc, vars);
  }
}
