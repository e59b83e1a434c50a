/*
 * Models a negated multiply-add on floating-point registers: fd receives fs * ft + fr with its
 * sign bit inverted. Info and its "#root" shortcut Info_instruction build the operation from
 * op_fmt and four FR registers; the shortcut wraps the result in instruction. init forwards to
 * op_fmt.init. action then executes op_fmt and branches on the shared fmt_fpu temporary to produce
 * one 32-bit result, one 64-bit result, or two independent 32-bit results.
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

public final class nmadd_fmt extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "nmadd_fmt", nmadd_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fr", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fr = (FR) getArgument("fr", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);

      return new nmadd_fmt(op_fmt, fd, fr, fs, ft);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "nmadd_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fr", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fr = (FR) getArgument("fr", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);

      return new instruction(new nmadd_fmt(op_fmt, fd, fr, fs, ft));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fr;
  public final FR fs;
  public final FR ft;

  public nmadd_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fr, final FR fs, final FR ft) {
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

    // Runs op_fmt.init on the same TempVars that syntax, image and action pass in; image reads
    // fmt_fpu right after this call without executing op_fmt.
    op_fmt.init(vars__);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Assembly order is fd, fr, fs, ft, while the encoding below places fr, ft, fs, fd.
    return String.format("nmadd.%s %s, %s, %s, %s",
            op_fmt.syntax(vars__),
            fd.syntax(vars__),
            fr.syntax(vars__),
            fs.syntax(vars__),
            ft.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The encoding is 6 + 4 * 5 + 3 + 3 = 32 bits. The last three bits are bits 2..0 of fmt_fpu as
    // they stand after init, because image does not execute op_fmt.
    return String.format("010011%5s%5s%5s%5s110%3s",
            fr.image(vars__),
            ft.image(vars__),
            fs.image(vars__),
            fd.image(vars__),
            vars__.fmt_fpu.access().bitField(2, 0).load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // op_fmt runs before the comparisons, so they see fmt_fpu as op_fmt leaves it; each branch
    // reloads fmt_fpu rather than caching it.
    op_fmt.execute(pe__,vars__);
    if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16))) {
      // Value 16: bits 31..0 of fs and ft go through Data.intToFloat as FLOAT32 and are
      // multiplied, then the low word of fr is added. The sum is held in temp_fp_s before it is
      // written back.
      vars__.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32,fs.access(pe__,vars__).bitField(31,0).load()).
            multiply((Data.intToFloat(TypeDefs.FLOAT32,ft.access(pe__,vars__).bitField(31,0).load()))).
            add(Data.intToFloat(TypeDefs.FLOAT32,fr.access(pe__,vars__).bitField(31,0).load())));
      // Only bits 31..0 of fd are written, so its upper word keeps whatever it held.
      fd.access(pe__,vars__).bitField(31,0).store(Data.floatToInt(TypeDefs.WORD, vars__.temp_fp_s.access().load()));
      // Inverting bit 31 of the stored word flips the result's sign bit, so a sum written with bit
      // 31 clear ends with bit 31 set.
      fd.access(pe__,vars__).bitField(31,31)
          .store(fd.access(pe__,vars__).bitField(31,31).load().not());
    } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17))) {
      // Value 17 repeats the same steps on the full 64 bits, using FLOAT64, temp_fp_d and DWORD.
      vars__.temp_fp_d.access().store(Data.intToFloat(TypeDefs.FLOAT64,fs.access(pe__,vars__).bitField(63,0).load()).
            multiply(Data.intToFloat(TypeDefs.FLOAT64,ft.access(pe__,vars__).bitField(63,0).load())).
            add(Data.intToFloat(TypeDefs.FLOAT64,fr.access(pe__,vars__).bitField(63,0).load())));
      fd.access(pe__,vars__).bitField(63,0).store(Data.floatToInt(TypeDefs.DWORD,vars__.temp_fp_d.access().load()));
      // Bit 63 is the sign bit flipped for the 64-bit result.
      fd.access(pe__,vars__).bitField(63,63)
          .store(fd.access(pe__,vars__).bitField(63,63).load().not());
    } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 22))) {
      // Value 22 treats each register as two 32-bit halves and computes the low half first,
      // reusing temp_fp_s for both halves.
      vars__.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32,fs.access(pe__,vars__).bitField(31,0).load()).multiply((Data.intToFloat(TypeDefs.FLOAT32,ft.access(pe__,vars__).bitField(31,0).load()))).add((Data.intToFloat(TypeDefs.FLOAT32,fr.access(pe__,vars__).bitField(31,0).load()))));
      fd.access(pe__,vars__).bitField(31,0).store((Data.floatToInt(TypeDefs.WORD,vars__.temp_fp_s.access().load())));
      fd.access(pe__,vars__).bitField(31,31).store(fd.access(pe__,vars__).bitField(31,31).load().not());
      // The low-half stores changed only fd bits 31..0, so this high-half computation reads the
      // original bits 63..32 of the sources even when fd is also fs, ft or fr.
      vars__.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32,fs.access(pe__,vars__).bitField(63,32).load()).multiply(Data.intToFloat(TypeDefs.FLOAT32,ft.access(pe__,vars__).bitField(63,32).load())).add(Data.intToFloat(TypeDefs.FLOAT32,fr.access(pe__,vars__).bitField(63,32).load())));
      fd.access(pe__,vars__).bitField(63,32).store(Data.floatToInt(TypeDefs.WORD,vars__.temp_fp_s.access().load()));
      // Bit 63 is the sign bit of the high half, flipped just as bit 31 was for the low half.
      fd.access(pe__,vars__).bitField(63,63).store(fd.access(pe__,vars__).bitField(63,63).load().not());
    } else
      Execution.unpredicted();
  }
}
