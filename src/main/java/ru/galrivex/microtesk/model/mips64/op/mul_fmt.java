/*
 * Multiplies floating-point registers fs and ft into fd, with the operand width chosen by a format
 * operand. action first executes op_fmt, then compares temps.fmt_fpu with 16, 17 and 22 to pick
 * one of three branches; any other value reports an unpredicted result through Execution.
 * Intermediate products pass through temps.temp_fp_s or temps.temp_fp_d. op_fmt is kept as a plain
 * IsaPrimitive that must satisfy FMT_FORMAT.INFO, and its text becomes the suffix of the mnemonic.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT;
import ru.galrivex.microtesk.model.mips64.mode.FR;

public final class mul_fmt extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mul_fmt", mul_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      // op_fmt is not cast, so any primitive that FMT_FORMAT.INFO accepts is passed through
      // unchanged.
      final IsaPrimitive op_fmt = getArgument("op_fmt", _args);
      final FR fd = (FR) getArgument("fd", _args);
      final FR fs = (FR) getArgument("fs", _args);
      final FR ft = (FR) getArgument("ft", _args);

      return new mul_fmt(op_fmt, fd, fs, ft);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mul_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", _args);
      final FR fd = (FR) getArgument("fd", _args);
      final FR fs = (FR) getArgument("fs", _args);
      final FR ft = (FR) getArgument("ft", _args);

      return new instruction(new mul_fmt(op_fmt, fd, fs, ft));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive op_fmt;

  public final FR fd;

  public final FR fs;

  public final FR ft;
  public mul_fmt(final IsaPrimitive _op_fmt, final FR _fd, final FR _fs, final FR _ft) {
    assert FMT_FORMAT.INFO.isSupported(_op_fmt);
    assert FR.INFO.isSupported(_fd);
    assert FR.INFO.isSupported(_fs);
    assert FR.INFO.isSupported(_ft);
    op_fmt = _op_fmt;
    fd = _fd;
    fs = _fs;
    ft = _ft;
  }

  @Override
  public void init(final TemporaryVariables _temps) {
    @SuppressWarnings("unused")
    final TempVars temps = (TempVars) _temps;
  }

  @Override
  public String syntax(final TemporaryVariables _temps) {
    final TempVars temps = (TempVars) _temps;

    init(temps);

    // The mnemonic is "mul." followed by op_fmt's own syntax text, so the suffix is whatever that
    // primitive prints.
    return String.format("mul.%s %s, %s, %s", op_fmt.syntax(temps), fd.syntax(temps),
        fs.syntax(temps), ft.syntax(temps));
  }

  @Override
  public String image(final TemporaryVariables _temps) {
    final TempVars temps = (TempVars) _temps;

    init(temps);

    // After 010001 come 5-bit fields for op_fmt, ft, fs, fd, with ft before fs (the reverse of the
    // syntax order), then 000010, 32 bits in all.
    return String.format("010001%5s%5s%5s%5s000010", op_fmt.image(temps), ft.image(temps),
        fs.image(temps), fd.image(temps));
  }

  public void action(final ProcessingElement _pe, final TemporaryVariables _temps) {
    final PE pe = (PE) _pe;
    final TempVars temps = (TempVars) _temps;

    init(temps);

    // fmt_fpu is read right after this call, so the branch taken depends on what op_fmt left
    // there; moving the call below the comparisons would test whatever value was there before.
    op_fmt.execute(pe, temps);
    // With 16, only bits 31..0 of fs and ft are used, as FLOAT32, and only bits 31..0 of fd are
    // written; bits 63..32 of fd keep their old value.
    if (temps.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16))) {
      temps.temp_fp_s.access().store(
          Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe, temps).bitField(31, 0).load()).multiply(
              Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe, temps).bitField(31, 0).load())));
      fd.access(pe, temps).bitField(31, 0).store(
          Data.floatToInt(TypeDefs.WORD, temps.temp_fp_s.access().load()));
    } else if (temps.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17))) {
      // With 17, all 64 bits of fs and ft are used, as FLOAT64, and the whole of fd is overwritten
      // through temp_fp_d.
      temps.temp_fp_d.access().store(
          Data.intToFloat(TypeDefs.FLOAT64, fs.access(pe, temps).load()).multiply(
              Data.intToFloat(TypeDefs.FLOAT64, ft.access(pe, temps).load())));
      fd.access(pe, temps).store(
          Data.floatToInt(TypeDefs.DWORD, temps.temp_fp_d.access().load()));
    } else if (temps.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 22))) {
      // With 22, each 32-bit half is multiplied separately as FLOAT32, low half first, reusing
      // temp_fp_s. The halves use separate bits, so writing fd's low half cannot change the high
      // halves of fs or ft read next, even when fd is the same register.
      temps.temp_fp_s.access().store(
          Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe, temps).bitField(31, 0).load()).multiply(
              Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe, temps).bitField(31, 0).load())));
      fd.access(pe, temps).bitField(31, 0).store(
          Data.floatToInt(TypeDefs.WORD, temps.temp_fp_s.access().load()));
      temps.temp_fp_s.access().store(
          Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe, temps).bitField(63, 32).load()).multiply(
              Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe, temps).bitField(63, 32).load())));
      fd.access(pe, temps).bitField(63, 32).store(
          Data.floatToInt(TypeDefs.WORD, temps.temp_fp_s.access().load()));
    } else {
      // Reached for any fmt_fpu value other than 16, 17 or 22; this method then leaves fd
      // unwritten.
      Execution.unpredicted();
    }
  }
}
