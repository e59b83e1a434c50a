/*
 * Models a negative multiply-subtract on floating-point registers: action computes fs*ft - fr and
 * stores it in fd with the sign bit inverted, at 32-bit, 64-bit or paired 32-bit width. Info
 * builds the bare op, and Info_instruction builds the same op wrapped in an instruction, both from
 * five named arguments. Each of syntax, image and action first calls init, which initialises
 * op_fmt. Image and action then read the shared temporary vars__.fmt_fpu, so they rely on op_fmt
 * having set it by then.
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

public final class nmsub_fmt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Operands are registered by name, and create looks them up by the same names, so a rename
      // must be made in both places. Info_instruction is also registered as a shortcut under
      // "#root".
      super(IsaPrimitiveKind.OP, "nmsub_fmt", nmsub_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fr", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fr = (FR) getArgument("fr", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);

      return new nmsub_fmt(op_fmt, fd, fr, fs, ft);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      // Uses the same argument names as Info, but its create returns the op wrapped in an
      // instruction.
      super(IsaPrimitiveKind.OP, "nmsub_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fr", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fr = (FR) getArgument("fr", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);

      return new instruction(new nmsub_fmt(op_fmt, fd, fr, fs, ft));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fr;
  public final FR fs;
  public final FR ft;

  public nmsub_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fr, final FR fs, final FR ft) {
    // These checks run only when the JVM has assertions enabled.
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
  public void init(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;

    // op_fmt is the only operand initialised here; the four FR operands are not.
    op_fmt.init(vars__);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Operands print in the order fd, fr, fs, ft, while image encodes them as fr, ft, fs, fd, so
    // changing one order does not change the other.
    return String.format("nmsub.%s %s, %s, %s, %s", op_fmt.syntax(vars__), fd.syntax(vars__),
        fr.syntax(vars__), fs.syntax(vars__), ft.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // Running init first makes op_fmt prepare vars__.fmt_fpu before its low three bits go into the
    // last field.
    init(vars__);

    // Field widths 6+5+5+5+5+3+3 make 32 bits, assuming each register image is exactly 5 bits. The
    // last field is bits 2..0 of fmt_fpu: 16 (10000) gives 000, 17 (10001) gives 001, 22 (10110)
    // gives 110.
    return String.format("010011%5s%5s%5s%5s111%3s", fr.image(vars__), ft.image(vars__),
        fs.image(vars__), fd.image(vars__), vars__.fmt_fpu.access().bitField(2, 0).load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // op_fmt must execute before the format test below, because the branch is chosen from
    // vars__.fmt_fpu.
    op_fmt.execute(pe__, vars__);

    // fmt_fpu is compared with 5-bit constants: 16 selects the 32-bit path, 17 the 64-bit path and
    // 22 the path over both 32-bit halves. Any other value goes to Execution.unpredicted.
    if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16))) {
      // The low 32 bits of each register are read as FLOAT32 and combined as fs*ft - fr. For
      // fs=2.0, ft=3.0 and fr=1.0, the temporary holds 5.0.
      vars__.temp_fp_s.access().store(Data
          .intToFloat(TypeDefs.FLOAT32, fs.access(pe__, vars__).bitField(31, 0).load())
          .multiply(Data.intToFloat(TypeDefs.FLOAT32,
              ft.access(pe__, vars__).bitField(31, 0).load()))
          .subtract(Data.intToFloat(TypeDefs.FLOAT32,
              fr.access(pe__, vars__).bitField(31, 0).load())));
      // Only bits 31..0 of fd are written in this path, so bits 63..32 keep their old value.
      fd.access(pe__, vars__).bitField(31, 0)
          .store(Data.floatToInt(TypeDefs.WORD, vars__.temp_fp_s.access().load()));
      // Flipping bit 31 after the store negates the stored single, so the 5.0 example leaves -5.0
      // in fd. If the flip came before the store, the store would overwrite it.
      fd.access(pe__, vars__).bitField(31, 31)
          .store(fd.access(pe__, vars__).bitField(31, 31).load().not());
    } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17))) {
      vars__.temp_fp_d.access().store(Data
          .intToFloat(TypeDefs.FLOAT64, fs.access(pe__, vars__).bitField(63, 0).load())
          .multiply(Data.intToFloat(TypeDefs.FLOAT64,
              ft.access(pe__, vars__).bitField(63, 0).load()))
          .subtract(Data.intToFloat(TypeDefs.FLOAT64,
              fr.access(pe__, vars__).bitField(63, 0).load())));
      fd.access(pe__, vars__).bitField(63, 0)
          .store(Data.floatToInt(TypeDefs.DWORD, vars__.temp_fp_d.access().load()));
      // Bit 63 is the top bit of the 64-bit result, so flipping it gives fd = -(fs*ft - fr) at
      // double width.
      fd.access(pe__, vars__).bitField(63, 63)
          .store(fd.access(pe__, vars__).bitField(63, 63).load().not());
    } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 22))) {
      vars__.temp_fp_s.access().store(Data
          .intToFloat(TypeDefs.FLOAT32, fs.access(pe__, vars__).bitField(31, 0).load())
          .multiply(Data.intToFloat(TypeDefs.FLOAT32,
              ft.access(pe__, vars__).bitField(31, 0).load()))
          .subtract(Data.intToFloat(TypeDefs.FLOAT32,
              fr.access(pe__, vars__).bitField(31, 0).load())));
      // The lower result must be stored in fd before temp_fp_s is reused for the upper half.
      fd.access(pe__, vars__).bitField(31, 0)
          .store(Data.floatToInt(TypeDefs.WORD, vars__.temp_fp_s.access().load()));
      fd.access(pe__, vars__).bitField(31, 31)
          .store(fd.access(pe__, vars__).bitField(31, 31).load().not());
      // The upper half repeats the computation on bits 63..32. The lower-half store and the bit-31
      // flip leave these bits alone, so the sources read correctly even when fd is one of them.
      vars__.temp_fp_s.access().store(Data
          .intToFloat(TypeDefs.FLOAT32, fs.access(pe__, vars__).bitField(63, 32).load())
          .multiply(Data.intToFloat(TypeDefs.FLOAT32,
              ft.access(pe__, vars__).bitField(63, 32).load()))
          .subtract(Data.intToFloat(TypeDefs.FLOAT32,
              fr.access(pe__, vars__).bitField(63, 32).load())));
      fd.access(pe__, vars__).bitField(63, 32)
          .store(Data.floatToInt(TypeDefs.WORD, vars__.temp_fp_s.access().load()));
      // This flips the top bit of the upper single after its store, just as bit 31 was flipped for
      // the lower one.
      fd.access(pe__, vars__).bitField(63, 63)
          .store(fd.access(pe__, vars__).bitField(63, 63).load().not());
    } else {
      Execution.unpredicted();
    }
  }
}
