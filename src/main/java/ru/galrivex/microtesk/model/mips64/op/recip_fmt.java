/*
 * Models a reciprocal instruction that divides the constant 1 by fs and stores the result in fd,
 * choosing single or double precision by the value found in vars.fmt_fpu. The format operand
 * op_fmt is held as a plain IsaPrimitive, checked against FMT_FORMAT.INFO, and executed at the
 * start of action before fmt_fpu is compared. Info builds the bare op, and Info_instruction,
 * registered as the "#root" shortcut, wraps it in an instruction. syntax, image and action call
 * init first, which here only casts.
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
 * RECIP.fmt fd, fs: stores 1 / fs into fd, in single (fmt 16) or double (fmt 17)
 * precision; any other format is unpredictable.
 **/
public final class recip_fmt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "recip_fmt", recip_fmt.class, null);
      this.addArgument("op_fmt", FMT_FORMAT.INFO);
      this.addArgument("fd", FR.INFO);
      this.addArgument("fs", FR.INFO);
      this.addShortcut(new Info_instruction(), new String[] {"#root"});
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> namedArguments) {
      // op_fmt is not cast to a narrower type, because FMT_FORMAT.INFO describes a group of format
      // primitives and any member it supports is accepted.
      final IsaPrimitive op_fmt = getArgument("op_fmt", namedArguments);
      final FR fd = (FR) getArgument("fd", namedArguments);
      final FR fs = (FR) getArgument("fs", namedArguments);
      return new recip_fmt(op_fmt, fd, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "recip_fmt", instruction.class, null);
      this.addArgument("op_fmt", FMT_FORMAT.INFO);
      this.addArgument("fd", FR.INFO);
      this.addArgument("fs", FR.INFO);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> namedArguments) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", namedArguments);
      final FR fd = (FR) getArgument("fd", namedArguments);
      final FR fs = (FR) getArgument("fs", namedArguments);
      return new instruction(new recip_fmt(op_fmt, fd, fs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;

  public recip_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fs) {
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The format operand's own syntax becomes the mnemonic suffix after "recip.", so the printed
    // name depends on which format primitive was chosen.
    return String.format("recip.%s %s, %s", op_fmt.syntax(vars), fd.syntax(vars), fs.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The layout is six fixed bits, the format field, five zero bits, fs, fd and six fixed bits,
    // which is 32 characters when each image is five wide; %5s would pad shorter images with
    // spaces.
    return String.format("010001%5s00000%5s%5s010101", op_fmt.image(vars), fs.image(vars), fd.image(vars));
  }

  /**
   * @param procElem (Type: PE)
   * @param tempVars (Type: TempVars)
   **/
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Executing op_fmt comes before the fmt_fpu comparisons below, so any state it sets is in
    // place when the branch is chosen.
    op_fmt.execute(pe, vars);
    // The dividend 1 is kept as a WORD in vars.temp and converted to the working float type inside
    // each branch.
    vars.temp.access().store(
    Data.valueOf(TypeDefs.WORD, 1));
    // The comparison is made against a 5-bit unsigned 16; a fmt_fpu of 16 takes the
    // single-precision path and 17 takes the double path.
    if (vars.fmt_fpu.access().load().equals(
    Data.valueOf(Type.CARD(5), 16))) {
      // In single precision only fs bits 31..0 are read, and the upper half of fs has no effect on
      // the quotient.
      vars.temp_fp_s.access().store(
      Data.intToFloat(TypeDefs.FLOAT32,
      vars.temp.access().load()
      ).divide(
      Data.intToFloat(TypeDefs.FLOAT32,
      fs.access(pe, vars).bitField(31, 0).load()
      )));
      // The 32-bit result is zero-extended to a doubleword, so fd bits 63..32 always become zero
      // on this path.
      fd.access(pe, vars).store(
      Data.zeroExtend(TypeDefs.DWORD,
      Data.floatToInt(TypeDefs.WORD,
      vars.temp_fp_s.access().load()
      )));
    } else if (vars.fmt_fpu.access().load().equals(
    Data.valueOf(Type.CARD(5), 17))) {
      // In double precision all 64 bits of fs form the divisor.
      vars.temp_fp_d.access().store(
      Data.intToFloat(TypeDefs.FLOAT64,
      vars.temp.access().load()
      ).divide(
      Data.intToFloat(TypeDefs.FLOAT64,
      fs.access(pe, vars).bitField(63, 0).load()
      )));
      // The 64-bit result fills fd directly, with no extension step.
      fd.access(pe, vars).store(
      Data.floatToInt(TypeDefs.DWORD,
      vars.temp_fp_d.access().load()
      ));
    } else {
      // Any fmt_fpu value other than 16 or 17 ends here without fd being written by this method.
      Execution.unpredicted();
    }
  }
}
