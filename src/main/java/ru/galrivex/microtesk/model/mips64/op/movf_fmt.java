/*
 * Models a conditional floating-point register move whose width depends on a format operand. When
 * the condition bit chosen by cc is 0, fs is copied into fd according to the format value in
 * vars.fmt_fpu. Format 16 moves the low 32 bits, 17 moves all 64, and 22 moves each half under its
 * own condition code; any other value is unpredicted. action executes op_fmt first, then
 * FPConditionCode for cc, then branches on the format. The descriptor pair, syntax and image
 * follow the other ops, with op_fmt rendered as a mnemonic suffix and as a five-character encoding
 * field.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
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

public final class movf_fmt extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "movf_fmt", movf_fmt.class, null);
      
      // op_fmt is described by FMT_FORMAT.INFO but kept as a plain IsaPrimitive, so create applies
      // no narrower cast.
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("cc", Type.CARD(3));
      
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive op_fmt = (IsaPrimitive) getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final Immediate cc = (Immediate) getArgument("cc", args);

      return new movf_fmt(op_fmt, fd, fs, cc);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "movf_fmt", instruction.class, null);
      
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("cc", Type.CARD(3));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive op_fmt = (IsaPrimitive) getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final Immediate cc = (Immediate) getArgument("cc", args);

      return new instruction(new movf_fmt(op_fmt, fd, fs, cc));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;
  public final Immediate cc;



  public movf_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fs, final Immediate cc)
  {
    // The format primitive is checked with FMT_FORMAT.INFO.isSupported. Like the other checks,
    // this runs only with assertions enabled.
    assert (FMT_FORMAT.INFO.isSupported(op_fmt));
    assert (FR.INFO.isSupported(fd));
    assert (FR.INFO.isSupported(fs));
    assert (Type.CARD(3).equals(cc.getType()));


    
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
    this.cc = cc;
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

    // The format's own syntax becomes the suffix after "movf.", followed by fd, fs and cc in
    // decimal.
    return String.format("movf.%s %s, %s, %d", op_fmt.syntax(vars), fd.syntax(vars), fs.syntax(vars), cc.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    
    // The word is 6 + 5 + 3 + 2 + 5 + 5 + 6 = 32 bits. As in mov_fmt, the format field comes from
    // op_fmt.image and must be five characters.
    return String.format("010001%5s%3s00%5s%5s010001", op_fmt.image(vars), cc.access().load().toString(), fs.image(vars), fd.image(vars));
  }



  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // op_fmt is executed before vars.fmt_fpu is read below, so anything it stores there is visible
    // to the format tests.
    op_fmt.execute(pe, vars);

    new FPConditionCode(cc).execute(pe,vars);
    // A condition bit other than 0 skips the whole format switch. An unsupported format is
    // therefore reported as unpredicted only when the move would otherwise happen.
    if(pe.FPConditionCode_value.access().load().equals(Data.valueOf(TypeDefs.BIT,0)))
    {
      if(vars.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5),16)))
      {
        // For format 16, only bits 31..0 are copied, and fd's bits 63..32 keep their value.
        fd.access(pe,vars).bitField(31,0).store(fs.access(pe,vars).bitField(31,0).load());
      }else
      {
        if(vars.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17)))
        {
          // For format 17, the full 64-bit register is copied.
          fd.access(pe,vars).bitField(63,0).store( fs.access(pe,vars).bitField(63, 0).load());
        }else
        {
          if(vars.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 22)))
          {
            // Format 22 needs an even cc because the upper half uses code cc + 1. For example, cc
            // = 2 moves the low word under code 2 and the high word under code 3, while cc = 3 is
            // unpredicted. The check also keeps cc + 1 within three bits, since the largest even
            // cc, 6, gives 7.
            if(cc.access().bitField(0,0).load().equals(Data.valueOf(TypeDefs.BIT,0)))
            {
              fd.access(pe,vars).bitField(31,0).store(fs.access(pe,vars).bitField(31, 0).load());
              // The low word is written before the second condition is tested, so if code cc + 1
              // is not 0, only bits 31..0 of fd change.
              new FPConditionCode(new Immediate(cc.access().load().add(Data.valueOf(Type.CARD(3),1)))).execute(pe,vars);
              if(pe.FPConditionCode_value.access().load().equals(Data.valueOf(TypeDefs.BIT,0)))
              {
                fd.access(pe,vars).bitField(63,32).store(fs.access(pe,vars).bitField(63, 32).load());
              }
            }else
            {
              Execution.unpredicted();
            }
          }else
          {
            // Any format value other than 16, 17 or 22 ends here.
            Execution.unpredicted();
          }
        }
      }
    }
  }
}
