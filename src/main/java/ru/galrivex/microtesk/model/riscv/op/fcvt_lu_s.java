/*
 * Models the unsigned conversion of a single-precision value, held in the low 32 bits of a
 * floating-point register, to a 64-bit integer register. The Info classes and constructor mirror
 * those of fcvt_lu_d, with the operands rd, rs1 and a 3-bit rounding mode. action saves the global
 * rounding mode and applies the op's mode. It then branches first on the sign bit, then on NaN,
 * infinity and the 2^63 threshold. After the mode is restored, negative nonzero inputs get a
 * second pass that clears the exception flags and works them out again.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_lu_s extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_lu_s", fcvt_lu_s.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("op_round_mod", Type.CARD(3));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      final Immediate op_round_mod = (Immediate) getArgument("op_round_mod", args);
      return new fcvt_lu_s(rd, rs1, op_round_mod);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_lu_s", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("op_round_mod", Type.CARD(3));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      final Immediate op_round_mod = (Immediate) getArgument("op_round_mod", args);
      return new instruction(new fcvt_lu_s(rd, rs1, op_round_mod));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /** Argument members */
  public final X rd;
  public final F rs1;
  public final Immediate op_round_mod;

  public fcvt_lu_s(final X rd, final F rs1, final Immediate op_round_mod) {
    this.rd = rd;
    this.rs1 = rs1;
    this.op_round_mod = op_round_mod;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("op_round_mod", op_round_mod);
  }

  @Override
  public String syntax(final TemporaryVariables tempvars) {
    final TempVars vars = (TempVars) tempvars;
    return String.format("fcvt.lu.s %s, %s", rd.text(vars), rs1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempvars) {
    final TempVars vars = (TempVars) tempvars;
    // Same layout as fcvt_lu_d's image, except that the leading 7 bits end in 0 rather than 1.
    return String.format("1100000%5s%5s%3s%5s1010011", "00011", rs1.image(vars), op_round_mod.access().load().toString(), rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempvars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempvars;
    vars.tmp_ui3.access().store(Data.valueOf(Type.CARD(3), Execution.float_rounding_mode.load()));
    new setSFRoundingMode(op_round_mod).execute(pe, vars);
    // Only the low 32 bits of rs1 are read here and below; the upper bits are not checked.
    vars.temp_fps.access().bitField(31, 0).store(rs1.access(pe, vars).bitField(31, 0).load());
    if (rs1.access(pe, vars).bitField(31, 31).load().equals(Data.valueOf(Type.CARD(1), 1))) {
      // This zero is always overwritten by one of the two stores below.
      rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
      // A negative NaN gives all ones; every other input with the sign bit set, including -0 and
      // negative infinity, gives 0.
      if (vars.temp_fps.access().load().isNan()) {
        rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)));
      } else {
        rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
      }
    } else {
      // The biased exponent (bits 30..23) and the fraction (bits 22..0) are split out so that
      // infinity can be told apart from finite values.
      vars.exponent.access().store(rs1.access(pe, vars).bitField(30, 23).load());
      vars.precision.access().store(rs1.access(pe, vars).bitField(22, 0).load());
      if (vars.temp_fps.access().load().isNan()) {
        rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)));
      } else if (vars.exponent.access().load().equals(Data.valueOf(Type.CARD(8), 255))
          && vars.precision.access().load().equals(Data.valueOf(Type.CARD(23), 0))) {
        // An exponent of 255 with a zero fraction is positive infinity in IEEE 754 single
        // precision, and it gives all ones just as NaN does.
        rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)));
      } else {
        // Flags are processed once before the signed conversion and once after it.
        new process_float_exception_flags().execute(pe, vars);
        // This signed result stands for inputs below 2^63; inputs at or above that are converted
        // again just below.
        rd.access(pe, vars).store(Data.floatToInt(TypeDefs.DWORD, Data.cast(TypeDefs.FLOAT32, rs1.access(pe, vars).bitField(31, 0).load())));
        new process_float_exception_flags().execute(pe, vars);
        // 0x5F000000 is the FLOAT32 bit pattern of 2^63 (exponent 190, zero fraction).
        vars.tmp_word.access().store(Data.valueOf(TypeDefs.WORD, 0x5F000000));
        vars.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, vars.tmp_word.access().load()));
        vars.temp_fps2.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(pe, vars).bitField(31, 0).load()));
        // For inputs from that threshold up, rd is recomputed from the input minus the threshold,
        // and then bit 63 is set.
        if (vars.temp_fps2.access().load().compareTo(vars.temp_fps.access().load()) >= 0) {
          // Example: rs1 = 0x5F000000 gives 2^63 - 2^63 = 0, so rd becomes 0 and then, with bit 63
          // set, 0x8000000000000000.
          rd.access(pe, vars).store(Data.floatToInt(TypeDefs.DWORD, vars.temp_fps2.access().load().subtract(vars.temp_fps.access().load())));
          rd.access(pe, vars).bitField(63, 63).store(Data.valueOf(Type.CARD(1), 1));
        }
      }
    }
    // The mode is restored before the flag pass below, not after it.
    Execution.float_rounding_mode.store(vars.tmp_ui3.access().load());
    // For negative nonzero inputs the flags are cleared and recomputed. A trial conversion uses
    // bits 30..0 of rs1 with the sign bit taken from bit 1 of XREG register 0.
    if (rs1.access(pe, vars).bitField(31, 31).load().equals(Data.valueOf(Type.CARD(1), 1))
        && !rs1.access(pe, vars).bitField(30, 0).load().equals(Data.valueOf(Type.CARD(31), 0))) {
      // Clearing first means that tmp_word below holds only the flags raised after this store.
      Execution.float_exception_flags.store(0);
      new process_float_exception_flags().execute(pe, vars);
      vars.tmp_dword.access().store(Data.floatToInt(TypeDefs.DWORD, Data.cast(TypeDefs.FLOAT32, Location.concat(pe.XREG.access(0).bitField(1, 1), rs1.access(pe, vars).bitField(30, 0)).load())));
      vars.tmp_word.access().store(Data.valueOf(TypeDefs.WORD, Execution.float_exception_flags.load()));
      // Example: -1.5 has the sign set and nonzero bits 30..0, so it comes here. If the trial
      // conversion raised no flag, bit 4, which the RISC-V flag layout assigns to invalid
      // operation, is set in both FFLAGS_EXCEP and FCSR_EXCEP; otherwise the raised flags are
      // processed.
      if (vars.tmp_word.access().load().equals(Data.valueOf(TypeDefs.WORD, 0))) {
        pe.FFLAGS_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
        pe.FCSR_EXCEP.access().bitField(4, 4).store(Data.valueOf(Type.CARD(1), 1));
      } else {
        new process_float_exception_flags().execute(pe, vars);
      }
    }
  }
}
