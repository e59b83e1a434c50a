/*
 * Models a floating-point conditional move that copies fs into fd only when general register rt
 * holds zero, and gives its assembly text and 32-bit binary encoding. Info builds a bare movz_fmt
 * from the named arguments op_fmt, fd, fs and rt. Its #root shortcut builds the same object
 * wrapped in an instruction. action runs op_fmt first and then picks the copy width from the
 * shared temporary fmt_fpu, so that execute call must come before the format test.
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
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class movz_fmt extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "movz_fmt",
        movz_fmt.class,
        null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("rt", R.INFO);
      // The shortcut info takes the same four arguments, but its create wraps the new movz_fmt in
      // an instruction, so the wrapped form is available in one step.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive _op_fmt = this.getArgument("op_fmt", args);
      final FR _fd = (FR)this.getArgument("fd", args);
      final FR _fs = (FR)this.getArgument("fs", args);
      final R _rt = (R)this.getArgument("rt", args);
      return new movz_fmt(_op_fmt, _fd, _fs, _rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "movz_fmt",
        instruction.class,
        null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive _op_fmt = this.getArgument("op_fmt", args);
      final FR _fd = (FR)this.getArgument("fd", args);
      final FR _fs = (FR)this.getArgument("fs", args);
      final R _rt = (R)this.getArgument("rt", args);
      return new instruction(new movz_fmt(_op_fmt, _fd, _fs, _rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final /* IsaPrimitive */ IsaPrimitive op_fmt;
  public final /* FR */ FR fd;
  public final /* FR */ FR fs;
  public final /* R */ R rt;

  /**
   * The asserts run only when assertions are enabled; each checks that the operand is accepted by
   * the info of its declared mode.
   */
  public movz_fmt(final /* IsaPrimitive */ IsaPrimitive op_fmt, final /* FR */ FR fd, final /* FR */ FR fs, final /* R */ R rt) {
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    assert R.INFO.isSupported(rt);
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
  }

  @Override
  public String syntax(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
    init(__temp);
    return
      String.format(
        "movz.%s %s, %s, %s",
        op_fmt.syntax(__temp),
        fd.syntax(__temp),
        fs.syntax(__temp),
        rt.syntax(__temp));
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
    init(__temp);
    // The fields go op_fmt, rt, fs, fd between two fixed 6-bit ends. The result is 32 characters
    // only when each image is 5 characters long, since %5s pads shorter text with spaces.
    return
      String.format(
        "010001%5s%5s%5s%5s010010",
        op_fmt.image(__temp),
        rt.image(__temp),
        fs.image(__temp),
        fd.image(__temp));
  }

  public void action(final ProcessingElement pe, final TemporaryVariables temp) {
    final PE __pe = (PE)pe;
    final TempVars __temp = (TempVars)temp;
    init(__temp);
    op_fmt.execute(__pe, __temp);
    // The move happens only when all 64 bits of rt equal zero; for any other rt value fd is left
    // as it was and no format check is made.
    if (rt.access(__pe, __temp).load().equals(Data.valueOf(TypeDefs.DWORD, 0b0))) {
      if (__temp.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 0b00010000))) {
        // This format copies only bits 31..0, so bits 63..32 of fd keep their old value.
        fd.access(__pe, __temp).bitField(31, 0).store(fs.access(__pe, __temp).bitField(31, 0).load());
      } else if (__temp.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 0b00010001)) ||
          __temp.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 0b00010110))) {
        fd.access(__pe, __temp).bitField(63, 0).store(fs.access(__pe, __temp).bitField(63, 0).load());
      } else {
        // Any other fmt_fpu value ends up here even though rt was zero, and no part of fd is
        // written.
        Execution.unpredicted();
      }
    }
  }
}
