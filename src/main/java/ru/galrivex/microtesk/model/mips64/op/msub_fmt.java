/*
 * Models a floating-point multiply-subtract that writes fs times ft minus fr into fd, in one of
 * three widths chosen by the shared temporary fmt_fpu. init forwards to op_fmt.init, so syntax and
 * image both prepare op_fmt before reading operands. action also runs op_fmt.execute before
 * testing fmt_fpu. Values pass through temp_fp_s or temp_fp_d as floats, converted from
 * integer-typed bits and back again. The Info pair builds either the bare op or one wrapped in an
 * instruction.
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

public final class msub_fmt extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "msub_fmt",
        msub_fmt.class,
        null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fr", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive _op_fmt = this.getArgument("op_fmt", args);
      final FR _fd = (FR)this.getArgument("fd", args);
      final FR _fr = (FR)this.getArgument("fr", args);
      final FR _fs = (FR)this.getArgument("fs", args);
      final FR _ft = (FR)this.getArgument("ft", args);
      return new msub_fmt(_op_fmt, _fd, _fr, _fs, _ft);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "msub_fmt",
        instruction.class,
        null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fr", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive _op_fmt = this.getArgument("op_fmt", args);
      final FR _fd = (FR)this.getArgument("fd", args);
      final FR _fr = (FR)this.getArgument("fr", args);
      final FR _fs = (FR)this.getArgument("fs", args);
      final FR _ft = (FR)this.getArgument("ft", args);
      return new instruction(new msub_fmt(_op_fmt, _fd, _fr, _fs, _ft));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final /* IsaPrimitive */ IsaPrimitive op_fmt;
  public final /* FR */ FR fd;
  public final /* FR */ FR fr;
  public final /* FR */ FR fs;
  public final /* FR */ FR ft;

  public msub_fmt(final /* IsaPrimitive */ IsaPrimitive op_fmt, final /* FR */ FR fd, final /* FR */ FR fr, final /* FR */ FR fs, final /* FR */ FR ft) {
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fr);
    assert FR.INFO.isSupported(fs);
    assert FR.INFO.isSupported(ft);
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fr = fr;
    this.fs = fs;
    this.ft = ft;
  }

  @Override
  public void init(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
    // image reads fmt_fpu straight after calling init, so this call must stay ahead of that read.
    op_fmt.init(__temp);
  }

  @Override
  public String syntax(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
    init(__temp);
    return
      String.format(
        "msub.%s %s, %s, %s, %s",
        op_fmt.syntax(__temp),
        fd.syntax(__temp),
        fr.syntax(__temp),
        fs.syntax(__temp),
        ft.syntax(__temp));
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
    // The format bits are rendered with toString, so the word comes out at 32 characters only if
    // that text is exactly 3 characters.
    init(__temp);
    // The fields are fr, ft, fs, fd in that order, then a 3-character format field. That field
    // comes from bits 2..0 of fmt_fpu, not from op_fmt's own image.
    return
      String.format(
        "010011%5s%5s%5s%5s101%3s",
        fr.image(__temp),
        ft.image(__temp),
        fs.image(__temp),
        fd.image(__temp),
        __temp.fmt_fpu.access().bitField(2, 0).load().toString());
  }

  public void action(final ProcessingElement pe, final TemporaryVariables temp) {
    final PE __pe = (PE)pe;
    final TempVars __temp = (TempVars)temp;
    init(__temp);
    op_fmt.execute(__pe, __temp);
    // The first format works on bits 31..0 only. Each of fs, ft and fr is converted to FLOAT32 and
    // fs*ft-fr is formed. The result is converted back to WORD and stored in fd's low word,
    // leaving bits 63..32 unchanged. With values 2, 3 and 1 the result is 2*3-1 = 5.
    if (__temp.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 0b00010000))) {
      __temp.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(__pe, __temp).bitField(31, 0).load()).multiply(Data.intToFloat(TypeDefs.FLOAT32, ft.access(__pe, __temp).bitField(31, 0).load())).subtract(Data.intToFloat(TypeDefs.FLOAT32, fr.access(__pe, __temp).bitField(31, 0).load())));
      fd.access(__pe, __temp).bitField(31, 0).store(Data.floatToInt(TypeDefs.WORD, __temp.temp_fp_s.access().load()));
    } else if (__temp.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 0b00010001))) {
      // The second format repeats the computation across all 64 bits with FLOAT64, temp_fp_d and
      // DWORD.
      __temp.temp_fp_d.access().store(Data.intToFloat(TypeDefs.FLOAT64, fs.access(__pe, __temp).bitField(63, 0).load()).multiply(Data.intToFloat(TypeDefs.FLOAT64, ft.access(__pe, __temp).bitField(63, 0).load())).subtract(Data.intToFloat(TypeDefs.FLOAT64, fr.access(__pe, __temp).bitField(63, 0).load())));
      fd.access(__pe, __temp).bitField(63, 0).store(Data.floatToInt(TypeDefs.DWORD, __temp.temp_fp_d.access().load()));
    } else if (__temp.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 0b00010110))) {
      // The third format treats each register as two independent 32-bit halves and handles the low
      // half first.
      __temp.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(__pe, __temp).bitField(31, 0).load()).multiply(Data.intToFloat(TypeDefs.FLOAT32, ft.access(__pe, __temp).bitField(31, 0).load())).subtract(Data.intToFloat(TypeDefs.FLOAT32, fr.access(__pe, __temp).bitField(31, 0).load())));
      fd.access(__pe, __temp).bitField(31, 0).store(Data.floatToInt(TypeDefs.WORD, __temp.temp_fp_s.access().load()));
      // Reusing temp_fp_s does not lose the low result, because it was already stored into fd.
      // That store wrote only bits 31..0, so the high reads of fs, ft and fr see their original
      // bits even when fd names one of them.
      __temp.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(__pe, __temp).bitField(63, 32).load()).multiply(Data.intToFloat(TypeDefs.FLOAT32, ft.access(__pe, __temp).bitField(63, 32).load())).subtract(Data.intToFloat(TypeDefs.FLOAT32, fr.access(__pe, __temp).bitField(63, 32).load())));
      fd.access(__pe, __temp).bitField(63, 32).store(Data.floatToInt(TypeDefs.WORD, __temp.temp_fp_s.access().load()));
    } else {
      // Any other format code writes nothing to fd or to the float temporaries.
      Execution.unpredicted();
    }
  }
}
