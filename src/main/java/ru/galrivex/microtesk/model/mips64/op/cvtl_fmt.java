/*
 * Converts a 32-bit or 64-bit float in fs to a LONG integer and writes it to fd. action executes
 * op_fmt first, so vars.fmt_fpu holds its format code, and then picks the branch. syntax prints
 * cvt.l.<fmt> fd, fs, and image builds the 32-bit binary word with fs before fd. INFO and its
 * "#root" shortcut build the op from a name-keyed map, and the shortcut wraps it in instruction.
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
 * Converts the value in fs to a LONG integer in fd. The source format is chosen from vars.fmt_fpu,
 * which op_fmt sets when action executes it.
 */
public final class cvtl_fmt extends IsaPrimitive { 

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "cvtl_fmt", cvtl_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO); 
      addArgument("fd", FR.INFO); 
      addArgument("fs", FR.INFO); 
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new cvtl_fmt(op_fmt, fd, fs);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = 
    new Info();

   /* Shortcut(s) */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "cvtl_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO); 
      addArgument("fd", FR.INFO); 
      addArgument("fs", FR.INFO); 
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new instruction(new cvtl_fmt(op_fmt, fd, fs));
    }
  }

  /* Arguments */ 
  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;

  /* Constructors */ 
  public cvtl_fmt(IsaPrimitive op_fmt, FR fd, FR fs) {
    // Checked only when assertions are enabled; without them, an op_fmt of another kind is stored
    // as given.
    assert(FMT_FORMAT.INFO.isSupported(op_fmt));
    assert(FR.INFO.isSupported(fd));
    assert(FR.INFO.isSupported(fs));
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
  }

  /* Temporary variables initializer */
  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  /* Disassembler */
  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder buffer = new StringBuilder();

    buffer.append(String.format("cvt.l."));
    buffer.append(op_fmt.syntax(vars));
    buffer.append(" ");
    buffer.append(fd.syntax(vars));
    buffer.append(", ");
    buffer.append(fs.syntax(vars));

    return buffer.toString();
  }

  /* Encoded image */
  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    final StringBuilder buffer = new StringBuilder();

    // This uses the same field layout as cvtd_fmt: 010001, the format image, five zeros, fs, fd
    // and the six-bit 100101, 32 characters in all.
    buffer.append(String.format("010001%5s00000%5s%5s100101", op_fmt.image(vars), fs.image(vars), fd.image(vars)));

    return buffer.toString();
  }

  /* Core Actions */ 
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // This must come before the comparisons, since fmt_fpu otherwise holds whatever an earlier op
    // left in the shared TempVars.
    op_fmt.execute(pe, vars);
    // Executing op_fmt stores its 5-bit format code in vars.fmt_fpu. The codes 0x10 and 0x11 are
    // handled, and any other code is reported as unpredicted.
    if (vars.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 0x10))) {
      // The source float is staged in temp_fp_s, so the conversion sees only bits 31..0 of fs
      // rather than the whole register.
      vars.temp_fp_s.access().bitField(31, 0).store(fs.access(pe, vars).bitField(31, 0).load());
      // How floatToInt rounds, and what it does with NaN or with values beyond the LONG range, is
      // decided inside Data, not here.
      vars.tempL.access().store(Data.floatToInt(TypeDefs.LONG, vars.temp_fp_s.access().load()));
    } else
    if (vars.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 0x11))) {
      // For format 0x11, all 64 bits of fs are staged in temp_fp_d before the conversion.
      vars.temp_fp_d.access().bitField(63, 0).store(fs.access(pe, vars).bitField(63, 0).load());
      vars.tempL.access().store(Data.floatToInt(TypeDefs.LONG, vars.temp_fp_d.access().load()));
    } else {
      Execution.unpredicted();
    }
    // Both handled branches write tempL, and its 64 bits are copied unchanged into fd.
    fd.access(pe, vars).bitField(63, 0).store(vars.tempL.access().bitField(63, 0).load());
  }
}
