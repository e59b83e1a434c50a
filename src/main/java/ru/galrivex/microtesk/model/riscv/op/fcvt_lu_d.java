/*
 * Models the unsigned conversion of a double-precision register to a 64-bit integer register,
 * using an explicit 3-bit rounding mode. Info and Info_instruction read the operands from a
 * name-keyed map and build the op; Info_instruction also wraps it in an instruction. syntax prints
 * the mnemonic and two registers, image builds a 32-character bit string, and action does the
 * conversion. action saves the global rounding mode, applies the op's mode, picks one of four
 * value ranges, restores the mode and then processes the exception flags, so every branch runs
 * under the op's mode.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_lu_d extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fcvt_lu_d", fcvt_lu_d.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("op_round_mod", Type.CARD(3));
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Each argument is looked up under the name Info registered it with, then cast; an entry of
     * another type fails with ClassCastException.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      final Immediate op_round_mod = (Immediate) getArgument("op_round_mod", args);
      return new fcvt_lu_d(rd, rs1, op_round_mod);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fcvt_lu_d", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addArgument("op_round_mod", Type.CARD(3));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      final Immediate op_round_mod = (Immediate) getArgument("op_round_mod", args);
      // Takes the same arguments as Info, but the result is the op wrapped in an instruction,
      // reached through the #root shortcut.
      return new instruction(new fcvt_lu_d(rd, rs1, op_round_mod));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /** Argument members */
  public final X rd;
  public final F rs1;
  public final Immediate op_round_mod;

  public fcvt_lu_d(final X rd, final F rs1, final Immediate op_round_mod) {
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
    return String.format("fcvt.lu.d %s, %s", rd.text(vars), rs1.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempvars) {
    final TempVars vars = (TempVars) tempvars;
    // Fields from high to low are 7 fixed bits, 00011 in the rs2 slot, rs1, the rounding mode, rd
    // and the 7-bit opcode, 32 characters in all. %5s and %3s pad a short string with leading
    // spaces and never cut a long one, so the result has 32 characters only when each image
    // already has its field's width.
    return String.format("1100001%5s%5s%3s%5s1010011", "00011", rs1.image(vars), op_round_mod.access().load().toString(), rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempvars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempvars;
    // The global mode is saved in tmp_ui3 before setSFRoundingMode replaces it, and it is written
    // back after the branches.
    vars.tmp_ui3.access().store(Data.valueOf(Type.CARD(3), Execution.float_rounding_mode.load()));
    new setSFRoundingMode(op_round_mod).execute(pe, vars);
    // The signed conversion serves only from 0 up to 2^63. Below 0 gives 0; 2^64 and above, and
    // NaN (which compareTo puts above every number), give all ones; from 2^63 up, 2^63 is taken
    // off before the conversion and put back as bit 63.
    vars.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe, vars).load()));
    vars.temp_fpd2.access().store(Data.valueOf(TypeDefs.FLOAT64, 0x43E0000000000000L)); // 2^63
    if (vars.temp_fpd.access().load().compareTo(Data.valueOf(TypeDefs.FLOAT64, 0x43F0000000000000L)) >= 0) {
      rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, new BigInteger("ffffffffffffffff", 16)));
    } else if (vars.temp_fpd.access().load().compareTo(vars.temp_fpd2.access().load()) >= 0) {
      // Example: 2^63 + 2048 minus 2^63 is 2048, which converts to 2048; setting bit 63 then gives
      // 0x8000000000000800.
      rd.access(pe, vars).store(Data.floatToInt(TypeDefs.DWORD, vars.temp_fpd.access().load().subtract(vars.temp_fpd2.access().load())));
      rd.access(pe, vars).bitField(63, 63).store(Data.valueOf(Type.CARD(1), 1));
    } else if (vars.temp_fpd.access().load().compareTo(Data.valueOf(TypeDefs.FLOAT64, 0L)) < 0) {
      rd.access(pe, vars).store(Data.valueOf(TypeDefs.XWORD, 0));
    } else {
      // Values from 0 up to just below 2^63 reach this point and are handed to the signed
      // conversion fcvt_l_d, with the same operands and rounding mode.
      new fcvt_l_d(rd, rs1, op_round_mod).execute(pe, vars);
    }
    Execution.float_rounding_mode.store(vars.tmp_ui3.access().load());
    // Flags are processed after the mode is restored, once for whichever branch ran.
    new process_float_exception_flags().execute(pe, vars);

  }
}
