/*
 * Models a three-register floating-point division whose operand width is chosen at run time by a
 * format operand. Info and its instruction shortcut take the same four arguments and build the op
 * either bare or wrapped. action executes op_fmt, then compares vars__.fmt_fpu against three 5-bit
 * values to pick a branch. Each branch converts the fs and ft bits with Data.intToFloat, divides
 * them, and writes the quotient back into fd through Data.floatToInt. temp_fp_s or temp_fp_d holds
 * the quotient between those two steps, and any other value ends in Execution.unpredicted.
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

public final class div_fmt extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "div_fmt", div_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      
      addShortcut
      (
        new Info_instruction(),
        "#root"
      );
    }
  
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      // op_fmt stays a plain IsaPrimitive with no cast, since only its syntax, image and execute
      // methods are called on it.
      final IsaPrimitive op_fmt = getArgument("op_fmt", arguments);
      final FR fd = (FR)getArgument("fd", arguments);
      final FR fs = (FR)getArgument("fs", arguments);
      final FR ft = (FR)getArgument("ft", arguments);
      return new div_fmt(op_fmt, fd, fs, ft);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "div_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments)
    {
      final IsaPrimitive op_fmt = getArgument("op_fmt", arguments);
      final FR fd = (FR)getArgument("fd", arguments);
      final FR fs = (FR)getArgument("fs", arguments);
      final FR ft = (FR)getArgument("ft", arguments);
      return new instruction(new div_fmt(op_fmt, fd, fs, ft));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;
  public final FR ft;

  public div_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fs, final FR ft)
  {
    // Like the register checks below, this runs only with assertions enabled.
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
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;

  }

  
  
  
  @Override 
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // op_fmt.syntax supplies the text after the dot, ahead of the three registers. fd comes first
    // here.
    return String.format
    (
      "div.%s %s, %s, %s",
      op_fmt.syntax(vars__),
      fd.syntax(vars__),
      fs.syntax(vars__),
      ft.syntax(vars__)
    );
  }
  
  @Override 
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // The image lists fields as op_fmt, ft, fs, fd, but the syntax puts fd first. The layout is 6
    // + 4 × 5 + 6 = 32 bits.
    return String.format
    (
      "010001%5s%5s%5s%5s000011",
      op_fmt.image(vars__),
      ft.image(vars__),
      fs.image(vars__),
      fd.image(vars__)
    );
  }
  
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    
    // op_fmt runs before fmt_fpu is read, so the branch taken follows whatever fmt_fpu holds once
    // op_fmt has executed.
    op_fmt.execute(pe__, vars__);
    
    // Value 16 divides the low 32 bits as FLOAT32 and writes only bits 31..0 of fd, leaving its
    // upper half as it was. Value 17 divides the whole 64-bit registers as FLOAT64. Value 22 makes
    // two FLOAT32 divisions, first on the low halves and then on the high halves. Each half of fd
    // is stored before temp_fp_s is reused for the next quotient.
    if (vars__.fmt_fpu.access ().load().equals(Data.valueOf(Type.CARD(5),16))) {
 {vars__.temp_fp_s.access ().store (Data.intToFloat (TypeDefs.FLOAT32, (fs.access (pe__, vars__).bitField (31, 0).load ())). divide (Data.intToFloat (TypeDefs.FLOAT32, (ft.access (pe__, vars__).bitField (31, 0).load ()))));}  {fd.access (pe__, vars__).bitField (31, 0).store (Data.floatToInt (TypeDefs.WORD, vars__.temp_fp_s.access ().load ()));};} else if (vars__.fmt_fpu.access ().load().equals(Data.valueOf(Type.CARD(5),17))) {
 {vars__.temp_fp_d.access ().store (Data.intToFloat (TypeDefs.FLOAT64, fs.access (pe__, vars__).load ()). divide (Data.intToFloat (TypeDefs.FLOAT64, ft.access (pe__, vars__).load ())));}  {fd.access (pe__, vars__).store (Data.floatToInt (TypeDefs.DWORD, vars__.temp_fp_d.access ().load ()));};} else if (vars__.fmt_fpu.access ().load().equals(Data.valueOf(Type.CARD(5),22))) {
 {vars__.temp_fp_s.access ().store (Data.intToFloat (TypeDefs.FLOAT32, (fs.access (pe__, vars__).bitField (31, 0).load ())). divide (Data.intToFloat (TypeDefs.FLOAT32, (ft.access (pe__, vars__).bitField (31, 0).load ()))));}  {fd.access (pe__, vars__).bitField (31, 0).store (Data.floatToInt (TypeDefs.WORD, vars__.temp_fp_s.access ().load ()));}  {vars__.temp_fp_s.access ().store (Data.intToFloat (TypeDefs.FLOAT32, (fs.access (pe__, vars__).bitField (63, 32).load ())). divide (Data.intToFloat (TypeDefs.FLOAT32, (ft.access (pe__, vars__).bitField (63, 32).load ()))));}  {fd.access (pe__, vars__).bitField (63, 32).store (Data.floatToInt (TypeDefs.WORD, vars__.temp_fp_s.access ().load ()));};} else  {
 // Any fmt_fpu value other than 16, 17 or 22 lands here, and fd is not written by this method.
 Execution.unpredicted ();};

  }
}
