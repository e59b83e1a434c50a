/*
 * Models the conversion of a double in an F register to a signed 64-bit integer in an X register,
 * under a rounding mode supplied as a 3-bit operand. The action saves the global rounding mode in
 * the shared temporary tmp_ui3 and installs the operand's mode through setSFRoundingMode. It then
 * converts, restores the saved mode and finally runs process_float_exception_flags. The save and
 * restore bracket the conversion, so code running after this op sees the previous mode. fcvt_l_d2
 * reuses this whole path by building an instance with a fixed mode.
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
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_l_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_l_d", fcvt_l_d.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      // The rounding mode is a 3-bit unsigned immediate, so its values range from 0 to 7.
      addArgument("op_round_mod", Type.CARD(3));
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      // A 3-bit immediate arrives as an Immediate rather than a register mode, hence the different
      // cast.
      final Immediate op_round_mod = (Immediate) getArgument("op_round_mod", args);

      return new fcvt_l_d(rd, rs1, op_round_mod);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_l_d", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("op_round_mod", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);

      final F rs1 = (F) getArgument("rs1", args);

      final Immediate op_round_mod = (Immediate) getArgument("op_round_mod", args);

      return new instruction(new fcvt_l_d(rd, rs1, op_round_mod));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final F rs1;
  /**
   * Serves both as the encoding's 3-bit field and as the mode applied during action.
   */
  public final Immediate op_round_mod;

  public fcvt_l_d(final X rd, final F rs1, final Immediate op_round_mod) {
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
    // The rounding mode is not printed. Two instances that differ only in op_round_mod give
    // identical text, though their encodings differ.
    return String.format("fcvt.l.d %s, %s", rd.text(vars), rs1.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The rs2 slot holds the literal 00010, and the 3-bit field comes from the loaded immediate
    // value instead of a fixed zero.
    return String.format(
        "1100001" + "%5s" + "%5s" + "%3s" + "%5s" + "1010011",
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
    // Must follow the save above. Installing the mode first would overwrite the value that is
    // restored afterwards.
    new setSFRoundingMode(op_round_mod).execute(proc, vars);

    // The whole rs1 value is converted to INT(64), and the result overwrites all of rd.
    rd.access(proc, vars).store(Data.floatToInt(Type.INT(64), rs1.access(proc, vars).load()));

    // Restore the saved rounding mode
    Execution.float_rounding_mode.store(vars.tmp_ui3.access().load());

    // Runs only after the saved mode has been restored.
    new process_float_exception_flags().execute(proc, vars);
  }
}
