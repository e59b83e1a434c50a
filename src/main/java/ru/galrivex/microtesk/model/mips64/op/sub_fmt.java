/*
 * Describes a floating-point subtract with a format operand and three FR register operands: its
 * assembly text, its 32-bit binary image and its execution. Info builds the bare operation, and
 * through a shortcut Info_instruction builds the same operation wrapped in an instruction. action
 * runs op_fmt first and then reads vars__.fmt_fpu, so whatever op_fmt leaves there picks one of
 * three subtraction paths. temp_fp_s and temp_fp_d in the shared TempVars hold the intermediate
 * float result before it is written to fd.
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

public final class sub_fmt extends IsaPrimitive 
{
  /**
   * Descriptor for the bare operation; the argument names it declares are the keys that create
   * later looks up in the args map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sub_fmt", sub_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      // Registers Info_instruction under the "#root" shortcut, so the same four arguments can also
      // yield the operation wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // op_fmt is kept as a plain IsaPrimitive while the register operands are cast to FR; a map
      // entry of another class makes that cast throw ClassCastException.
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR)getArgument("fd", args);
      final FR fs = (FR)getArgument("fs", args);
      final FR ft = (FR)getArgument("ft", args);
      return new sub_fmt(op_fmt, fd, fs, ft);
    }
  }
  
  /**
   * Takes the same argument list as Info, but its create returns an instruction holding a new
   * sub_fmt instead of the sub_fmt itself.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sub_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR)getArgument("fd", args);
      final FR fs = (FR)getArgument("fs", args);
      final FR ft = (FR)getArgument("ft", args);
      return new instruction(new sub_fmt(op_fmt, fd, fs, ft));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;
  public final FR ft;
  
  public sub_fmt(IsaPrimitive op_fmt, FR fd, FR fs, FR ft) 
  {
    // These checks run only when Java assertions are enabled; otherwise any operand is stored as
    // given.
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    assert FR.INFO.isSupported(ft);
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
    this.ft = ft;
  }
  
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
  }
  
  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // Operands appear in assembly order fd, fs, ft after the mnemonic, whose suffix is whatever
    // op_fmt's own syntax prints.
    return String.format("sub.%s %s, %s, %s", 
        op_fmt.syntax(vars__),
        fd.syntax(vars__),
        fs.syntax(vars__),
        ft.syntax(vars__));
  }
  
  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // Fields are emitted as op_fmt, ft, fs, fd, which differs from the assembly order fd, fs, ft.
    // Each %5s pads a shorter image with leading spaces, so every operand image must be exactly 5
    // characters for the word to total 32 bits (6 + 4 × 5 + 6).
    return String.format("010001%5s%5s%5s%5s000001", 
        op_fmt.image(vars__),
        ft.image(vars__),
        fs.image(vars__),
        fd.image(vars__));
  }
  
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);;
    
    // Must come before the fmt_fpu tests below, because those tests read the value that is in the
    // shared temporaries after op_fmt has run.
    op_fmt.execute(pe__, vars__);
    // Value 16: only bits 31..0 of fs and ft are subtracted as FLOAT32, and the WORD result is
    // zero-extended to DWORD, so this path clears bits 63..32 of fd.
    if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16))) 
    {
      vars__.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe__, vars__).bitField(31, 0).load()).subtract(Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe__, vars__).bitField(31, 0).load())));
      fd.access(pe__, vars__).store(Data.zeroExtend(TypeDefs.DWORD, Data.floatToInt(TypeDefs.WORD, vars__.temp_fp_s.access().load())));
    } 
    else 
    {
      // Value 17: all 64 bits are used as FLOAT64, and the DWORD result replaces fd whole with no
      // extension step.
      if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17))) 
      {
        vars__.temp_fp_d.access().store(Data.intToFloat(TypeDefs.FLOAT64, fs.access(pe__, vars__).bitField(63, 0).load()).subtract(Data.intToFloat(TypeDefs.FLOAT64, ft.access(pe__, vars__).bitField(63, 0).load())));
        fd.access(pe__, vars__).store(Data.floatToInt(TypeDefs.DWORD, vars__.temp_fp_d.access().load()));
      } 
      else 
      {
        // Value 22: the low and high 32-bit halves are subtracted separately as FLOAT32, each
        // result written only to its own half of fd, with temp_fp_s reused for both.
        if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 22))) 
        {
          vars__.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe__, vars__).bitField(31, 0).load()).subtract(Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe__, vars__).bitField(31, 0).load())));
          fd.access(pe__, vars__).bitField(31, 0).store(Data.floatToInt(TypeDefs.WORD, vars__.temp_fp_s.access().load()));
          // The high halves of fs and ft are read after fd's low half is stored; if fd is the same
          // register as fs, that store touched only bits 31..0, so bits 63..32 read here are still
          // the original ones.
          vars__.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe__, vars__).bitField(63, 32).load()).subtract(Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe__, vars__).bitField(63, 32).load())));
          fd.access(pe__, vars__).bitField(63, 32).store(Data.floatToInt(TypeDefs.WORD, vars__.temp_fp_s.access().load()));
        } 
        else 
        {
          // For any other fmt_fpu value this method writes nothing to fd.
          Execution.unpredicted();
        }
      }
    }
  }
}
