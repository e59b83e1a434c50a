/*
 * Models a reciprocal square root on FPU registers. Info builds it from a format operand and
 * registers fd and fs, and its shortcut wraps the same operation in an instruction. action first
 * executes op_fmt, then reads fmt_fpu from the shared TempVars to pick a 32-bit or 64-bit path.
 * The computation runs through the temp, temp_fp_s and temp_fp_d fields there before fd is
 * written. syntax and image only render the operands.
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

/** The rsqrt.fmt operation: reciprocal square root. */
public final class rsqrt_fmt extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "rsqrt_fmt",
        rsqrt_fmt.class,
        null
      );

      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);

      // Under "#root", the instruction-wrapped form is built from the same three argument names.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // op_fmt is not cast. fd and fs are cast to FR, and another type in the map throws
      // ClassCastException.
      final IsaPrimitive op_fmt =
        getArgument("op_fmt", args);
      final FR fd =
        (FR) getArgument("fd", args);
      final FR fs =
        (FR) getArgument("fs", args);
      return new rsqrt_fmt(op_fmt, fd, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "rsqrt_fmt",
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
      return new instruction(new rsqrt_fmt(op_fmt, fd, fs));
    }
  }

  /** {@link rsqrt_fmt} information instance. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /** Argument {@code op_fmt}. */
  public final IsaPrimitive op_fmt;
  /** Argument {@code fd}. */
  public final FR fd;
  /** Argument {@code fs}. */
  public final FR fs;

  /**
   * Constructs a {@link rsqrt_fmt} instance.
   *
   * @param op_fmt Argument {@code op_fmt}
   * @param fd Argument {@code fd}
   * @param fs Argument {@code fs}
   */
  public rsqrt_fmt(
    final IsaPrimitive op_fmt,
    final FR fd,
    final FR fs
  ) {
    // These checks only run with assertions enabled.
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

    return String.format(
      "rsqrt.%s %s, %s",
      op_fmt.syntax(vars__),
      fd.syntax(vars__),
      fs.syntax(vars__)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // 6+5+5+5+5+6 characters make a 32-character word, with fs before fd. The fmt slot uses
    // op_fmt's image bits, and %5s pads without truncating.
    return String.format(
      "%6s%5s%5s%5s%5s%6s",
      "010001",
      op_fmt.image(vars__),
      "00000",
      fs.image(vars__),
      fd.image(vars__),
      "010110"
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // op_fmt runs before fmt_fpu is read below, so the branch sees the temporaries as they stand
    // after that call.
    op_fmt.execute(pe__, vars__);
    // temp holds the integer 1. Each path converts it to floating point and uses it as the
    // numerator.
    vars__.temp.access().store(Data.valueOf(TypeDefs.WORD, 1));
    // An fmt_fpu of 16 selects the FLOAT32 path and 17 selects the FLOAT64 path. Any other value
    // reaches unpredicted.
    if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16))) {
      // Only fs bits 31..0 are used here. They pass through intToFloat and then sqrt, and the
      // converted 1 from temp is divided by that root, with the quotient going into temp_fp_s.
      vars__.temp_fp_s.access().store(
        Data.intToFloat(TypeDefs.FLOAT32, vars__.temp.access().load()).divide(
          Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe__, vars__).bitField(31, 0).load()).sqrt()
        )
      );
      // floatToInt yields a 32-bit WORD, which zeroExtend widens to 64 bits, so fd's upper 32 bits
      // are always 0 on this path.
      fd.access(pe__, vars__).store(
        Data.zeroExtend(
          TypeDefs.DWORD,
          Data.floatToInt(TypeDefs.WORD, vars__.temp_fp_s.access().load())
        )
      );
    } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17))) {
      // All 64 bits of fs feed intToFloat and sqrt. The quotient of the converted 1 divided by
      // that root is held in temp_fp_d.
      vars__.temp_fp_d.access().store(
        Data.intToFloat(TypeDefs.FLOAT64, vars__.temp.access().load()).divide(
          Data.intToFloat(TypeDefs.FLOAT64, fs.access(pe__, vars__).bitField(63, 0).load()).sqrt()
        )
      );
      // The DWORD conversion already fills 64 bits, so fd is written without any extension step.
      fd.access(pe__, vars__).store(Data.floatToInt(TypeDefs.DWORD, vars__.temp_fp_d.access().load()));
    } else {
      // fd is not written on this path.
      Execution.unpredicted();
    }

  }
}
