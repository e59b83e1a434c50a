/*
 * Models the floating-point madd, where fd receives fs times ft plus fr in single, double or
 * paired-single form. The form is chosen by the format operand op_fmt. The factories build it from
 * five named operands, bare or wrapped in an instruction. Every entry point first runs init, which
 * initialises op_fmt. action then executes op_fmt and branches on vars.fmt_fpu, the shared
 * temporary that also supplies the low three encoding bits in image.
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

/**
 * op madd_fmt.
 */
public final class madd_fmt extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() { super(IsaPrimitiveKind.OP, "madd_fmt", madd_fmt.class, null); addArgument("op_fmt", FMT_FORMAT.INFO); addArgument("fd", FR.INFO); addArgument("fr", FR.INFO); addArgument("fs", FR.INFO); addArgument("ft", FR.INFO); addShortcut(new Info_instruction(), new String[] {"#root"}); }

    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = getArgument("fd", args);
      final FR fr = getArgument("fr", args);
      final FR fs = getArgument("fs", args);
      final FR ft = getArgument("ft", args);
      return new madd_fmt(op_fmt, fd, fr, fs, ft);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() { super(IsaPrimitiveKind.OP, "madd_fmt", instruction.class, null); addArgument("op_fmt", FMT_FORMAT.INFO); addArgument("fd", FR.INFO); addArgument("fr", FR.INFO); addArgument("fs", FR.INFO); addArgument("ft", FR.INFO); }

    
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = getArgument("fd", args);
      final FR fr = getArgument("fr", args);
      final FR fs = getArgument("fs", args);
      final FR ft = getArgument("ft", args);
      return new instruction(new madd_fmt(op_fmt, fd, fr, fs, ft));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * op_fmt is held as a plain IsaPrimitive; the constructor's assert is the only check that it is
   * a FMT_FORMAT operand.
   */
  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fr;
  public final FR fs;
  public final FR ft;

  public madd_fmt(IsaPrimitive op_fmt, FR fd, FR fr, FR fs, FR ft)
  {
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
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // Unlike the register-only ops, init here does work: it forwards to op_fmt, and syntax, image
    // and action all reach op_fmt only after this call.
    op_fmt.init(vars);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The format operand's syntax becomes the mnemonic suffix after "madd.".
    return String.format("madd.%s %s, %s, %s, %s",op_fmt.syntax(vars),fd.syntax(vars),fr.syntax(vars),fs.syntax(vars),ft.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The register field order is fr, ft, fs, fd, while the syntax order is fd, fr, fs, ft. The
    // last 3 bits are bits 2..0 of fmt_fpu: 16 (10000b) gives 000, 17 (10001b) gives 001 and
    // 22 (10110b) gives 110.
    return String.format("010011%5s%5s%5s%5s100%3s",fr.image(vars),ft.image(vars),fs.image(vars),fd.image(vars),vars.fmt_fpu.access().bitField(2,0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // op_fmt executes before any branch test, and each test reads vars.fmt_fpu afterwards, so the
    // path taken reflects whatever op_fmt leaves there.
    op_fmt.execute(pe, vars);
    // Value 16 selects the 32-bit path: bits 31..0 of fs, ft and fr are read as FLOAT32, fs*ft is
    // computed, fr is added, and the result goes to bits 31..0 of fd. Bits 63..32 of fd are not
    // written on this path.
    if(vars.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5),16)))
    {
      vars.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe, vars).bitField(31,0).load()).multiply(Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe, vars).bitField(31,0).load())).add(Data.intToFloat(TypeDefs.FLOAT32, fr.access(pe, vars).bitField(31,0).load())));
      fd.access(pe, vars).bitField(31,0).store(Data.floatToInt(TypeDefs.WORD, vars.temp_fp_s.access().load()));
    }
    else if(vars.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5),17)))
    {
      // Value 17 selects the 64-bit path, reading whole registers as FLOAT64 and writing all 64
      // bits of fd.
      vars.temp_fp_d.access().store(Data.intToFloat(TypeDefs.FLOAT64, fs.access(pe, vars).bitField(63,0).load()).multiply(Data.intToFloat(TypeDefs.FLOAT64, ft.access(pe, vars).bitField(63,0).load())).add(Data.intToFloat(TypeDefs.FLOAT64, fr.access(pe, vars).bitField(63,0).load())));
      fd.access(pe, vars).bitField(63,0).store(Data.floatToInt(TypeDefs.DWORD, vars.temp_fp_d.access().load()));
    }
    else if(vars.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5),22)))
    {
      // Value 22 computes two independent FLOAT32 results, low halves first and high halves
      // second, reusing temp_fp_s for both.
      vars.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe, vars).bitField(31,0).load()).multiply(Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe, vars).bitField(31,0).load())).add(Data.intToFloat(TypeDefs.FLOAT32, fr.access(pe, vars).bitField(31,0).load())));
      fd.access(pe, vars).bitField(31,0).store(Data.floatToInt(TypeDefs.WORD, vars.temp_fp_s.access().load()));
      // The high half reads only bits 63..32 of the sources, which the store just above never
      // touches, so the result is unchanged even when fd names one of fs, ft or fr.
      vars.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe, vars).bitField(63,32).load()).multiply(Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe, vars).bitField(63,32).load())).add(Data.intToFloat(TypeDefs.FLOAT32, fr.access(pe, vars).bitField(63,32).load())));
      fd.access(pe, vars).bitField(63,32).store(Data.floatToInt(TypeDefs.WORD, vars.temp_fp_s.access().load()));
    }
    else
    {
      // Any other format value reaches Execution.unpredicted(), and this method leaves fd
      // unwritten.
      Execution.unpredicted();
    }
  }
}
