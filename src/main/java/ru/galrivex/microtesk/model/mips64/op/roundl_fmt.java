/*
 * Describes round.l.fmt. Info builds it from a format operand and two FR registers, and its
 * shortcut builds the same operation wrapped in an instruction. syntax and image render the
 * operands. action adds no computation of its own: it runs a newly built cvtl_fmt with the same
 * three operands against the same PE and TempVars. fd therefore receives whatever that operation
 * writes.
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

/** The round.l.fmt operation; executed as {@link cvtl_fmt}. */
public final class roundl_fmt extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "roundl_fmt",
        roundl_fmt.class,
        null
      );

      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);

      // Under "#root", the shortcut builds the instruction-wrapped form from the same three named
      // arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // op_fmt is kept as an uncast IsaPrimitive. fd and fs are cast to FR and throw
      // ClassCastException if the map holds another type.
      final IsaPrimitive op_fmt =
        getArgument("op_fmt", args);
      final FR fd =
        (FR) getArgument("fd", args);
      final FR fs =
        (FR) getArgument("fs", args);
      return new roundl_fmt(op_fmt, fd, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "roundl_fmt",
        instruction.class,
        null
      );

      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt =
        getArgument("op_fmt", args);
      final FR fd =
        (FR) getArgument("fd", args);
      final FR fs =
        (FR) getArgument("fs", args);
      return new instruction(new roundl_fmt(op_fmt, fd, fs));
    }
  }

  /** {@link roundl_fmt} information instance. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /** Argument {@code op_fmt}. */
  public final IsaPrimitive op_fmt;
  /** Argument {@code fd}. */
  public final FR fd;
  /** Argument {@code fs}. */
  public final FR fs;

  /**
   * Constructs a {@link roundl_fmt} instance.
   *
   * @param op_fmt Argument {@code op_fmt}
   * @param fd Argument {@code fd}
   * @param fs Argument {@code fs}
   */
  public roundl_fmt(
    final IsaPrimitive op_fmt,
    final FR fd,
    final FR fs
  ) {
    // With assertions enabled, op_fmt must be a form that FMT_FORMAT.INFO supports. Without them,
    // any IsaPrimitive is accepted.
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

    // The fmt suffix is op_fmt's own syntax placed after "round.l.", so the mnemonic follows the
    // format operand while fd and fs keep their order.
    return String.format(
      "round.l.%s %s, %s",
      op_fmt.syntax(vars__),
      fd.syntax(vars__),
      fs.syntax(vars__)
    );
  }

  /**
   * Only op_fmt, fs and fd vary in this image. The leading 010001, the 00000 slot and the trailing
   * 001000 are fixed.
   */
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Fields of 6+5+5+5+5+6 characters give a 32-character word, with fs before fd. The fmt slot
    // takes op_fmt's image, and %5s never truncates, so that image must be exactly five
    // characters.
    return String.format(
      "%6s%5s%5s%5s%5s%6s",
      "010001",
      op_fmt.image(vars__),
      "00000",
      fs.image(vars__),
      fd.image(vars__),
      "001000"
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // A new cvtl_fmt is built on every call from these same operand objects and executed at once.
    // This operation therefore changes fd and the temporaries exactly as that one does.
    new cvtl_fmt(op_fmt, fd, fs).execute(pe__, vars__);
  }
}
