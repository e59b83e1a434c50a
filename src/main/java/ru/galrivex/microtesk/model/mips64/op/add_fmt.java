/*
 * Models the floating-point add for three format codes. Info builds a bare add_fmt from four
 * arguments, and its shortcut builds the same operation wrapped in an instruction. syntax prints
 * the registers as fd, fs, ft, and image packs the binary encoding. action executes op_fmt and
 * then branches on the code found in fmt_fpu. syntax, image and action each call init before using
 * any operand.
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
 * add.fmt: fd = fs + ft in the single, double or paired-single format selected by op_fmt.
 */
public final class add_fmt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "add_fmt", add_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
      // Registers Info_instruction under "#root", so the operation can also be created as a
      // standalone instruction and not only as a nested argument.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      // A non-null argument that is not an FR makes these casts throw ClassCastException, while
      // op_fmt is kept as an untyped IsaPrimitive.
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);
      return new add_fmt(op_fmt, fd, fs, ft);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "add_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("ft", FR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final FR ft = (FR) getArgument("ft", args);
      // This takes the same arguments as Info, but the result is wrapped in a new instruction.
      return new instruction(new add_fmt(op_fmt, fd, fs, ft));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;
  public final FR ft;

  public add_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fs, final FR ft) {
    // These checks run only when assertions are enabled; otherwise any primitive is accepted.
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
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("add.%s %s, %s, %s", op_fmt.syntax(vars__), fd.syntax(vars__), fs.syntax(vars__), ft.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The 32 bits are a 6-bit opcode, then fmt, ft, fs and fd at 5 bits each, then a 6-bit zero
    // field, so the registers appear in the reverse of syntax order. %5s pads a shorter string
    // with spaces, so each image must be exactly 5 characters.
    return String.format("010001%5s%5s%5s%5s000000", op_fmt.image(vars__), ft.image(vars__), fs.image(vars__), fd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // This must run before fmt_fpu is read, because the branches below compare the code it leaves
    // there.
    op_fmt.execute(pe__, vars__);
    if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16))) {
      vars__.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe__, vars__).bitField(31, 0).load()).add(Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe__, vars__).bitField(31, 0).load())));
      // The WORD result is zero-extended, so bits 63..32 of fd become 0 instead of keeping their
      // old value.
      fd.access(pe__, vars__).store(Data.zeroExtend(TypeDefs.DWORD, Data.floatToInt(TypeDefs.WORD, vars__.temp_fp_s.access().load())));
    } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17))) {
      vars__.temp_fp_d.access().store(Data.intToFloat(TypeDefs.FLOAT64, fs.access(pe__, vars__).bitField(63, 0).load()).add(Data.intToFloat(TypeDefs.FLOAT64, ft.access(pe__, vars__).bitField(63, 0).load())));
      fd.access(pe__, vars__).store(Data.floatToInt(TypeDefs.DWORD, vars__.temp_fp_d.access().load()));
    } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 22))) {
      vars__.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe__, vars__).bitField(31, 0).load()).add(Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe__, vars__).bitField(31, 0).load())));
      // Each half is added separately through temp_fp_s. The low store changes only fd bits 31..0,
      // so the high-half reads of fs and ft still see their inputs even when fd names the same
      // register.
      fd.access(pe__, vars__).bitField(31, 0).store(Data.floatToInt(TypeDefs.WORD, vars__.temp_fp_s.access().load()));
      vars__.temp_fp_s.access().store(Data.intToFloat(TypeDefs.FLOAT32, fs.access(pe__, vars__).bitField(63, 32).load()).add(Data.intToFloat(TypeDefs.FLOAT32, ft.access(pe__, vars__).bitField(63, 32).load())));
      fd.access(pe__, vars__).bitField(63, 32).store(Data.floatToInt(TypeDefs.WORD, vars__.temp_fp_s.access().load()));
    } else {
      // Any code other than 16, 17 or 22 ends here, and fd is not written on this path.
      Execution.unpredicted();
    }
  }
}
