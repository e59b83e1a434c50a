/*
 * Models a floating-point negate: it copies register fs into fd and inverts one or two sign bits,
 * chosen by a format operand. Info and its "#root" shortcut Info_instruction both build the
 * operation from op_fmt, fd and fs; the shortcut wraps the result in instruction. action executes
 * op_fmt first and then branches on the shared fmt_fpu temporary, so the comparisons see whatever
 * value fmt_fpu holds after op_fmt runs.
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
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT;
import ru.galrivex.microtesk.model.mips64.mode.FR;

public final class neg_fmt extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "neg_fmt", neg_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // op_fmt stays an untyped IsaPrimitive; only the constructor's assert checks it against
      // FMT_FORMAT.
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);

      return new neg_fmt(op_fmt, fd, fs);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "neg_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);

      return new instruction(new neg_fmt(op_fmt, fd, fs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;

  public neg_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fs) {
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);

    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    return String.format("neg.%s %s, %s",
            op_fmt.syntax(vars__),
            fd.syntax(vars__),
            fs.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Fields run op_fmt, a fixed zero field, fs, then fd, so fs comes before fd here while syntax
    // lists fd first; 6 + 5 + 5 + 5 + 5 + 6 = 32 bits.
    return String.format("010001%5s00000%5s%5s000111",
            op_fmt.image(vars__),
            fs.image(vars__),
            fd.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    op_fmt.execute(pe__,vars__);
    // Value 16 copies the whole 64-bit fs into fd and inverts only bit 31. For example, bit 31 = 0
    // in fs gives bit 31 = 1 in fd, with bits 63..32 copied unchanged.
    if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16))) {
      fd.access(pe__,vars__).store(fs.access(pe__,vars__).load());
      // The flip reads fs, not fd, after the copy. When fd and fs are the same register, the copy
      // leaves bit 31 as it was, so the result is still the inverse of the original bit.
      fd.access(pe__,vars__).bitField(31,31)
          .store(fs.access(pe__,vars__).bitField(31,31).load().not());
    } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17))) {
      // Value 17 inverts bit 63 instead of bit 31.
      fd.access(pe__,vars__).store(fs.access(pe__,vars__).load());
      fd.access(pe__,vars__).bitField(63,63)
          .store(fs.access(pe__,vars__).bitField(63,63).load().not());
    } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 22))) {
      // Value 22 inverts both bit 31 and bit 63, one for each 32-bit half.
      fd.access(pe__,vars__).store(fs.access(pe__,vars__).load());
      fd.access(pe__,vars__).bitField(31,31)
          .store(fs.access(pe__,vars__).bitField(31,31).load().not());
      fd.access(pe__,vars__).bitField(63,63)
          .store(fs.access(pe__,vars__).bitField(63,63).load().not());
    } else
      Execution.unpredicted();
  }
}
