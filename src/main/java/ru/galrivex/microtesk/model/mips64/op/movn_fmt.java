/*
 * Models a conditional floating-point register move: when general register rt is nonzero, action
 * copies fs into fd at a width chosen by the format value it reads from fmt_fpu once op_fmt has
 * executed. Info builds the bare operation, and its "#root" shortcut Info_instruction builds the
 * same operation wrapped in an instruction. syntax and image turn the same operands into assembly
 * text and an encoding string.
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
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * MOVN.fmt: copies fs into fd only when general register rt is not zero; otherwise fd is left as it
 * is.
 */
public final class movn_fmt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "movn_fmt", movn_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("rt", R.INFO);
      // Info_instruction registers the same four argument names in the same order, so one argument
      // map fits either builder.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Each cast throws ClassCastException if a map entry is not of the declared operand class;
      // op_fmt stays uncast because only its IsaPrimitive methods are used.
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final R rt = (R) getArgument("rt", args);
      return new movn_fmt(op_fmt, fd, fs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "movn_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new movn_fmt(op_fmt, fd, fs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;
  public final R rt;

  public movn_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fs, final R rt) {
    // These checks run only when Java assertions are enabled; otherwise any operand is stored as
    // given.
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    assert R.INFO.isSupported(rt);
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    // init does nothing beyond the cast, so no temporaries are prepared here for syntax, image or
    // action.
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("movn.%s %s, %s, %s", op_fmt.syntax(vars__), fd.syntax(vars__), fs.syntax(vars__), rt.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Fields follow the order op_fmt, rt, fs, fd, unlike the syntax order; %5s pads a shorter
    // image with spaces and does not cut a longer one.
    return String.format("010001%5s%5s%5s%5s010011", op_fmt.image(vars__), rt.image(vars__), fs.image(vars__), fd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // op_fmt runs even when rt is zero and nothing is moved, and it runs before any fmt_fpu read
    // below.
    op_fmt.execute(pe__, vars__);
    // All 64 bits of rt are compared with a 64-bit zero, so rt = 0x1_00000000 counts as nonzero
    // and allows the move.
    if (!rt.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.DWORD, 0))) {
      if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16))) {
        // Format value 16 moves only bits 31..0 and leaves fd bits 63..32 as they were.
        fd.access(pe__, vars__).bitField(31, 0).store(fs.access(pe__, vars__).bitField(31, 0).load());
      } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17))
          || vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 22))) {
        // Values 17 and 22 move all 64 bits.
        fd.access(pe__, vars__).bitField(63, 0).store(fs.access(pe__, vars__).bitField(63, 0).load());
      } else {
        // Any other format value is reported as unpredictable, and only when rt is nonzero.
        Execution.unpredicted();
      }
    }
  }
}
