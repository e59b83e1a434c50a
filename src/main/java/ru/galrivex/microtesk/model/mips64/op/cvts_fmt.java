/*
 * Converts a value into a 32-bit float, with the source format chosen by the op_fmt operand.
 * action first executes op_fmt and then branches on the 5-bit code left in the shared temporary
 * fmt_fpu. Depending on that code, it reads fs as a 64-bit float, a 32-bit integer or a 64-bit
 * integer, and converts it to FLOAT32 in temp_fp_s. The low 32 bits of temp_fp_s are then written
 * to fd. Any other code calls Execution.unpredicted. syntax and image also delegate to op_fmt, so
 * both the mnemonic suffix and a 5-bit encoding field come from it.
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

public final class cvts_fmt extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  { 
    Info()
    {
      super(IsaPrimitiveKind.OP, "cvts_fmt", cvts_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      // Lets the root request produce this conversion already wrapped in an instruction, with
      // op_fmt, fd and fs passed through unchanged.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // op_fmt is left as a plain IsaPrimitive rather than cast, because any primitive that
      // FMT_FORMAT.INFO supports may appear here.
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new cvts_fmt(op_fmt, fd, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  { 
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "cvts_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new instruction(new cvts_fmt(op_fmt, fd, fs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  /**
   * op_fmt is executed at the start of every action, and its effect on fmt_fpu drives the
   * conversion branch.
   */
  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;

  public cvts_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fs)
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
    return String.format("cvt.s.%s %s, %s", op_fmt.syntax(vars__), fd.syntax(vars__), fs.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The encoding order is a 6-bit prefix, op_fmt's 5-bit field, five zero bits, fs, fd and the
    // 6-bit suffix: 6+5+5+5+5+6 = 32 bits.
    return String.format("010001%5s00000%5s%5s100000", op_fmt.image(vars__), fs.image(vars__), fd.image(vars__));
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
      // For code 17, all 64 bits of fs are staged in temp_fp_d and converted to TypeDefs.FLOAT32
      // by Data.floatToFloat; rounding is whatever Data applies.
      vars__.temp_fp_d.access().bitField(63, 0).store(fs.access(pe__, vars__).bitField(63, 0).load());
      vars__.temp_fp_s.access().store(Data.floatToFloat(TypeDefs.FLOAT32, vars__.temp_fp_d.access().load()));
    }
    else
    {
      if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 20)))
      {
        // For code 20, only the low 32 bits of fs are taken, as an integer in tempI, and then
        // converted with Data.intToFloat.
        vars__.tempI.access().bitField(31, 0).store(fs.access(pe__, vars__).bitField(31, 0).load());
        vars__.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, vars__.tempI.access().load()));
      }
      else
      {
        if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 21)))
        {
          // For code 21, the full 64 bits of fs are staged in temp64 before the integer-to-float
          // conversion, so the wider source is converted rather than just its low half.
          vars__.temp64.access().bitField(63, 0).store(fs.access(pe__, vars__).bitField(63, 0).load());
          vars__.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, vars__.temp64.access().load()));
        }
        else
        {
          // If Execution.unpredicted returns instead of throwing, the store below writes whatever
          // temp_fp_s already held, since this path does not set it.
          Execution.unpredicted();
        }
      }
    }
    // Only bits 31..0 of fd are written, so the upper 32 bits of fd keep their previous contents.
    fd.access(pe__, vars__).bitField(31, 0).store(vars__.temp_fp_s.access().bitField(31, 0).load());
  }
}
