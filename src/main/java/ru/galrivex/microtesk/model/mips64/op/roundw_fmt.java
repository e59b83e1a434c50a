/*
 * Describes round.w.fmt. Info builds it from a format operand and two FR registers, and its
 * shortcut builds the same operation wrapped in an instruction. syntax and image only render the
 * operands. action has no computation of its own: it hands the same three operands to a newly
 * built cvtw_fmt and executes that against the same PE and TempVars. The result in fd is whatever
 * cvtw_fmt writes.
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

/** The round.w.fmt operation; executed as {@link cvtw_fmt}. */
public final class roundw_fmt extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "roundw_fmt",
        roundw_fmt.class,
        null
      );

      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);

      // The shortcut registered under "#root" creates the instruction-wrapped variant from the
      // same argument names.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt =
        getArgument("op_fmt", args);
      final FR fd =
        (FR) getArgument("fd", args);
      final FR fs =
        (FR) getArgument("fs", args);
      return new roundw_fmt(op_fmt, fd, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "roundw_fmt",
        instruction.class,
        null
      );

      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }

    /**
     * As in Info.create, op_fmt is passed through uncast, while fd and fs are cast to FR and fail
     * with ClassCastException on another type.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt =
        getArgument("op_fmt", args);
      final FR fd =
        (FR) getArgument("fd", args);
      final FR fs =
        (FR) getArgument("fs", args);
      return new instruction(new roundw_fmt(op_fmt, fd, fs));
    }
  }

  /** {@link roundw_fmt} information instance. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /** Argument {@code op_fmt}. */
  public final IsaPrimitive op_fmt;
  /** Argument {@code fd}. */
  public final FR fd;
  /** Argument {@code fs}. */
  public final FR fs;

  /**
   * Constructs a {@link roundw_fmt} instance.
   *
   * @param op_fmt Argument {@code op_fmt}
   * @param fd Argument {@code fd}
   * @param fs Argument {@code fs}
   */
  public roundw_fmt(
    final IsaPrimitive op_fmt,
    final FR fd,
    final FR fs
  ) {
    // These checks apply only when assertions are enabled. Otherwise, unsupported operands reach
    // the fields unchecked.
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

  /**
   * The mnemonic is "round.w." followed by op_fmt's syntax, so the format operand alone decides
   * the suffix.
   */
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    return String.format(
      "round.w.%s %s, %s",
      op_fmt.syntax(vars__),
      fd.syntax(vars__),
      fs.syntax(vars__)
    );
  }

  /**
   * The fixed fields are the leading 010001, the 00000 slot and the trailing 001100, which is the
   * only constant that differs from round.l.fmt.
   */
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // 6+5+5+5+5+6 characters form the 32-character word, with fs placed before fd. op_fmt supplies
    // its image for the fmt slot, and %5s only pads, so each field must already have its
    // full width.
    return String.format(
      "%6s%5s%5s%5s%5s%6s",
      "010001",
      op_fmt.image(vars__),
      "00000",
      fs.image(vars__),
      fd.image(vars__),
      "001100"
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Each call builds a fresh cvtw_fmt from the same operand objects and runs it immediately. No
    // steps occur before or after it here.
    new cvtw_fmt(op_fmt, fd, fs).execute(pe__, vars__);
  }
}
