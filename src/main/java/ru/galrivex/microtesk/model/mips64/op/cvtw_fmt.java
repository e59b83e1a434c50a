/*
 * Converts a floating-point value in fs to a 32-bit integer in fd, with the source width chosen by
 * the op_fmt operand. action executes op_fmt, then branches on the 5-bit code in the shared
 * temporary fmt_fpu. Code 17 reads all 64 bits of fs, and code 16 reads the low 32 bits. Either
 * value is converted with Data.floatToInt to TypeDefs.INT in tempI, whose low 32 bits are then
 * written to fd. Any other code calls Execution.unpredicted. syntax and image take the format
 * suffix and a 5-bit encoding field from op_fmt.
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

public final class cvtw_fmt extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  { 
    Info()
    {
      super(IsaPrimitiveKind.OP, "cvtw_fmt", cvtw_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      // Registers the wrapped-instruction descriptor at the root with the same three arguments, so
      // both create paths build identical operations.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new cvtw_fmt(op_fmt, fd, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  { 
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cvtw_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new instruction(new cvtw_fmt(op_fmt, fd, fs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;

  /**
   * op_fmt must be a primitive accepted by FMT_FORMAT.INFO, since action relies on executing it to
   * set fmt_fpu; this is checked only when assertions are enabled.
   */
  public cvtw_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fs)
  {
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("cvt.w.%s %s, %s", op_fmt.syntax(vars__), fd.syntax(vars__), fs.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The fields run as a 6-bit prefix, op_fmt, five zero bits, fs, fd and the suffix 100100, for
    // 32 bits when every image is 5 characters long.
    return String.format("010001%5s00000%5s%5s100100", op_fmt.image(vars__), fs.image(vars__), fd.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    op_fmt.execute(pe__, vars__);
    // The branch is picked from vars__.fmt_fpu, which executing op_fmt has just set to its 5-bit
    // code.
    if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17)))
    {
      // The 64-bit source is staged in temp_fp_d so that floatToInt sees a value of that
      // temporary's type rather than a raw register slice.
      vars__.temp_fp_d.access().bitField(63, 0).store(fs.access(pe__, vars__).bitField(63, 0).load());
      vars__.tempI.access().store(Data.floatToInt(TypeDefs.INT, vars__.temp_fp_d.access().load()));
    }
    else
    {
      if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16)))
      {
        // For code 16, only fs bits 31..0 are staged in temp_fp_s; the upper half of fs plays no
        // part.
        vars__.temp_fp_s.access().bitField(31, 0).store(fs.access(pe__, vars__).bitField(31, 0).load());
        vars__.tempI.access().store(Data.floatToInt(TypeDefs.INT, vars__.temp_fp_s.access().load()));
      }
      else
      {
        // On this path tempI is not assigned, so if Execution.unpredicted returns, the store below
        // writes tempI's earlier contents.
        Execution.unpredicted();
      }
    }
    // Only bits 31..0 of fd change, and the upper half keeps its old value.
    fd.access(pe__, vars__).bitField(31, 0).store(vars__.tempI.access().bitField(31, 0).load());
  }
}
