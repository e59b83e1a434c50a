/*
 * Models the compare instruction as an operation with a text form, a binary image and an effect on
 * the processing element. Info builds it from five arguments, and Info_instruction builds the same
 * C_cond wrapped in an instruction. action first executes cond_value and op_fmt, which fill the
 * fpu_cond and fmt_fpu temporaries. It then picks a width from fmt_fpu and hands each compared
 * pair to setCondition, which uses isNan to spot unordered operands and stores one result bit per
 * condition code.
 */
package ru.galrivex.microtesk.model.mips64.op;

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
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT;
import ru.galrivex.microtesk.model.mips64.mode.FPU_COND_TYPE;
import ru.galrivex.microtesk.model.mips64.mode.FR;

/**
 * c.cond.fmt: compares fs with ft in the format of op_fmt and writes the condition of cond_value to
 * floating-point condition code cc. The four bits of the condition select unordered (bit 0), equal
 * (bit 1) and less (bit 2); for PS each half is compared and the upper one goes to cc + 1.
 */
public final class C_cond extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "C_cond", C_cond.class, null);
      addArgument("cond_value", FPU_COND_TYPE.INFO);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("cc", Type.CARD(3));
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      // Info_instruction declares the same five arguments in the same order, so the shortcut can
      // be created from the same argument map.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive cond_value = getArgument("cond_value", args);
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      // cc is CARD(3), so it holds 0..7; action writes 0 to FCSR_FCC_0 and 1..7 to bits 0..6 of
      // FCSR_FCC_1_7.
      final Immediate cc = (Immediate) getArgument("cc", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);
      return new C_cond(cond_value, op_fmt, cc, fs, ft);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "C_cond", instruction.class, null);
      addArgument("cond_value", FPU_COND_TYPE.INFO);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("cc", Type.CARD(3));
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive cond_value = getArgument("cond_value", args);
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final Immediate cc = (Immediate) getArgument("cc", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);
      // The inner C_cond is built exactly as in Info.create; only the outer instruction wrapper
      // differs.
      return new instruction(new C_cond(cond_value, op_fmt, cc, fs, ft));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive cond_value;
  public final IsaPrimitive op_fmt;
  public final Immediate cc;
  public final FR fs;
  public final FR ft;

  public C_cond(final IsaPrimitive cond_value, final IsaPrimitive op_fmt, final Immediate cc, final FR fs, final FR ft) {
    // These checks run only when the JVM has assertions enabled; otherwise the arguments are
    // stored unchecked.
    assert FPU_COND_TYPE.INFO.isSupported(cond_value);
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert Type.CARD(3).equals(cc.getType());
    assert FR.INFO.isSupported(fs);
    assert FR.INFO.isSupported(ft);
    this.cond_value = cond_value;
    this.op_fmt = op_fmt;
    this.cc = cc;
    this.fs = fs;
    this.ft = ft;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    // Nothing to prepare, but syntax, image and action still call init first.
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Printing cond_value also runs its init, so with OLT_COND the text starts "c.OLT." and
    // fpu_cond becomes 4 as a side effect; cc 2 prints as " 2, " before the two register texts.
    return String.format("c.%s.%s %d, %s, %s", cond_value.syntax(vars__), op_fmt.syntax(vars__), cc.access().load().bigIntegerValue(), fs.syntax(vars__), ft.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Field order is fmt, ft, fs, cc, then cond, so ft comes before fs here while the text form
    // lists fs first.
    return String.format("010001%5s%5s%5s%3s0011%4s", op_fmt.image(vars__), ft.image(vars__), fs.image(vars__), cc.access().load().toString(), cond_value.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Both run before fpu_cond and fmt_fpu are read.
    cond_value.execute(pe__, vars__);
    op_fmt.execute(pe__, vars__);
    // n is the condition code number, 0..7.
    final int n = cc.access().load().bigIntegerValue().intValue();
    // Code 16 compares the low 32 bits as FLOAT32 with exponent bits 30..23 and fraction bits
    // 22..0; code 17 compares all 64 bits as FLOAT64 with exponent bits 62..52 and fraction bits
    // 51..0.
    if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16))) {
      setCondition(pe__, n, vars__.fpu_cond.access().load().bigIntegerValue().intValue(),
          fs.access(pe__, vars__).bitField(31, 0), ft.access(pe__, vars__).bitField(31, 0), TypeDefs.FLOAT32, 30, 23, 22);
    } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17))) {
      setCondition(pe__, n, vars__.fpu_cond.access().load().bigIntegerValue().intValue(),
          fs.access(pe__, vars__).bitField(63, 0), ft.access(pe__, vars__).bitField(63, 0), TypeDefs.FLOAT64, 62, 52, 51);
    } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 22)) && n % 2 == 0) {
      setCondition(pe__, n, vars__.fpu_cond.access().load().bigIntegerValue().intValue(),
          fs.access(pe__, vars__).bitField(31, 0), ft.access(pe__, vars__).bitField(31, 0), TypeDefs.FLOAT32, 30, 23, 22);
      setCondition(pe__, n + 1, vars__.fpu_cond.access().load().bigIntegerValue().intValue(),
          fs.access(pe__, vars__).bitField(63, 32), ft.access(pe__, vars__).bitField(63, 32), TypeDefs.FLOAT32, 30, 23, 22);
    } else {
      // Reached for any other format code, and for format 22 with an odd cc.
      Execution.unpredicted();
    }
  }

  /**
   * Writes the condition of a single comparison of a with b to condition code n. NaN is told by an
   * exponent of all ones (bits expHi..expLo of the operand) and a nonzero fraction (manHi..0).
   */
  private static void setCondition(final PE pe__, final int n, final int cond, final Location a,
      final Location b, final Type type, final int expHi, final int expLo, final int manHi) {
    // If either operand is NaN the pair is unordered, and order stays 0 without calling compareTo.
    final boolean unordered = isNan(a, expHi, expLo, manHi) || isNan(b, expHi, expLo, manHi);
    final int order =
        unordered ? 0 : Data.cast(type, a.load()).compareTo(Data.cast(type, b.load()));
    // Example: cond 4 (OLT_COND) gives true only when both operands are ordered and a < b. Cond 5
    // (ULT_COND) also gives true when either operand is NaN.
    final boolean result = (unordered && (cond & 1) != 0)
        || (!unordered && order == 0 && (cond & 2) != 0)
        || (!unordered && order < 0 && (cond & 4) != 0);
    final Data bit = Data.valueOf(TypeDefs.BIT, result ? 1 : 0);
    if (n == 0) {
      pe__.FCSR_FCC_0.access().store(bit);
    } else {
      // Code n goes to bit n - 1, so n = 3 writes bit 2; FPConditionCode reads the same bit back.
      pe__.FCSR_FCC_1_7.access().bitField(n - 1, n - 1).store(bit);
    }
  }

  private static boolean isNan(
      final Location value, final int expHi, final int expLo, final int manHi) {
    // The exponent is all ones when its bit count equals the field width, which is 8 for bits
    // 30..23. A nonzero fraction separates NaN from infinity: 0x7F800000 has an all-ones exponent
    // and a zero fraction, so it is not NaN.
    return value.bitField(expHi, expLo).load().bigIntegerValue().bitCount() == expHi - expLo + 1
        && value.bitField(manHi, 0).load().bigIntegerValue().signum() != 0;
  }
}
