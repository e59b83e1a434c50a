/*
 * Models ceil.l.fmt as an operation over a format operand op_fmt and two FR registers, fd and fs.
 * Info builds the bare operation, and Info_instruction, reached through the "#root" shortcut,
 * builds it wrapped in instruction. syntax and image format the three operands. action hands the
 * work to a new cvtl_fmt built from the same operands.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT;
import ru.galrivex.microtesk.model.mips64.mode.FR;

/**
 * ceil.l.fmt: converts fs to a fixed-point value in fd through cvtl_fmt, as the floor and round
 * forms do.
 */
public final class ceill_fmt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ceill_fmt", ceill_fmt.class, null);
      // op_fmt accepts any primitive that FMT_FORMAT.INFO supports, so create and the field keep
      // it as a plain IsaPrimitive rather than a concrete class.
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      // Arguments are fetched by name and cast, so anything other than an FR under "fd" or "fs"
      // throws ClassCastException.
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new ceill_fmt(op_fmt, fd, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ceill_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new instruction(new ceill_fmt(op_fmt, fd, fs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;

  public ceill_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fs) {
    // These checks apply only when assertions are enabled.
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // op_fmt's syntax is appended right after "ceil.l.", so the format text becomes the mnemonic
    // suffix. fd is printed before fs.
    return String.format("ceil.l.%s %s, %s", op_fmt.syntax(vars__), fd.syntax(vars__), fs.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // In the bit string fs comes before fd, the reverse of the assembly text. The parts 6 + 5 + 5
    // + 5 + 5 + 6 make 32 characters when each operand image is five long. The trailing 001010 is
    // the part that differs from ceil.w.fmt.
    return String.format("010001%5s00000%5s%5s001010", op_fmt.image(vars__), fs.image(vars__), fd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // fd receives whatever cvtl_fmt computes for fs under op_fmt. It runs against the same pe and
    // vars, so it shares their temporary state with this call.
    new cvtl_fmt(op_fmt, fd, fs).execute(pe__, vars__);
  }
}
