/*
 * Models a floating-point register move that takes its format from a sub-operand. Two factories
 * build it, either alone or wrapped in an instruction for the "#root" context. syntax and image
 * render the assembly text and the 32-bit binary string. action runs the format operand before
 * copying fs into fd. The format operand and action meet only through vars.fmt_fpu, so the copy
 * width depends on what that operand stores there.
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

/**
 * Floating-point register move whose copy width depends on the format operand.
 */
public final class mov_fmt extends IsaPrimitive
{
  /**
   * Builds a bare mov_fmt from the argument map. The names declared here are the keys that create
   * reads, and Info_instruction declares the same ones.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mov_fmt", mov_fmt.class, null);
      
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // op_fmt is kept as a plain IsaPrimitive, and only the constructor's assertion checks that
      // FMT_FORMAT accepts it.
      final IsaPrimitive op_fmt = (IsaPrimitive) getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);

      return new mov_fmt(op_fmt, fd, fs);
    }
  }

  /**
   * Takes the same arguments as Info, but create wraps the op in an instruction, and that wrapped
   * op is what the "#root" shortcut returns.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mov_fmt", instruction.class, null);
      
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive op_fmt = (IsaPrimitive) getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);

      return new instruction(new mov_fmt(op_fmt, fd, fs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;



  /**
   * The assertions only check what kind each operand is, and they run only when Java assertions
   * are enabled.
   */
  public mov_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fs)
  {
    assert (FMT_FORMAT.INFO.isSupported(op_fmt));
    assert (FR.INFO.isSupported(fd));
    assert (FR.INFO.isSupported(fs));


    
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // The format's own syntax becomes the mnemonic suffix after "mov.", followed by fd and then
    // fs.
    return String.format("mov.%s %s, %s", op_fmt.syntax(vars), fd.syntax(vars), fs.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    
    // The word is 6 + 5 + 5 + 5 + 5 + 6 = 32 bits. The format field is filled from op_fmt.image,
    // which gives the five-bit format code.
    return String.format("010001%5s00000%5s%5s000110", op_fmt.image(vars), fs.image(vars), fd.image(vars));
  }



  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);

    // Executing op_fmt sets vars.fmt_fpu, which the checks below read, so it must run first.
    op_fmt.execute(pe, vars);
    // Format 16 copies only bits 31..0, and bits 63..32 of fd keep their old value.
    if(vars.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5),16)))
    {
      fd.access(pe,vars).bitField(31,0).store(fs.access(pe,vars).bitField(31,0).load());
    }else
    {
      // Formats 17 and 22 copy all 64 bits in one step. Any other format value is unpredictable.
      if(vars.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5),17))||
          vars.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5),22)) )
      {
        fd.access(pe,vars).bitField(63,0).store(fs.access(pe,vars).bitField(63,0).load());
      }else
      {
        // No store follows in this branch, so fd keeps its old value once the unpredictable event
        // is reported.
        Execution.unpredicted();
      }
    }
  }
}
