/*
 * Models a floating-point register move gated by condition codes: action executes op_fmt,
 * evaluates FPConditionCode for cc, then copies fs into fd according to the format value read from
 * fmt_fpu. Format 22 tests two codes, cc for bits 31..0 and cc + 1 for bits 63..32, rerunning
 * FPConditionCode between the halves because each run overwrites FPConditionCode_value. Other
 * formats rely on the single result of the first run. Info and its "#root" shortcut
 * Info_instruction build the bare and the instruction-wrapped operation from the same four
 * arguments.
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

/**
 * MOVT.fmt: copies fs into fd when floating-point condition code cc is true; for PS each half is
 * tested with its own code, cc and cc + 1.
 */
public final class movt_fmt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "movt_fmt", movt_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("cc", Type.CARD(3));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final Immediate cc = (Immediate) getArgument("cc", args);
      return new movt_fmt(op_fmt, fd, fs, cc);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "movt_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      addArgument("cc", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      final Immediate cc = (Immediate) getArgument("cc", args);
      return new instruction(new movt_fmt(op_fmt, fd, fs, cc));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;
  public final Immediate cc;

  public movt_fmt(final IsaPrimitive op_fmt, final FR fd, final FR fs, final Immediate cc) {
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    // cc must carry the CARD(3) type; like the other checks, this runs only when assertions are
    // enabled.
    assert Type.CARD(3).equals(cc.getType());
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
    this.cc = cc;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("movt.%s %s, %s, %d", op_fmt.syntax(vars__), fd.syntax(vars__), fs.syntax(vars__), cc.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Fields are op_fmt, cc, fs, fd; cc takes a 3-character field before the fixed bits 01, and
    // %3s and %5s pad short text but never cut long text.
    return String.format("010001%5s%3s01%5s%5s010001", op_fmt.image(vars__), cc.access().load().toString(), fs.image(vars__), fd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    op_fmt.execute(pe__, vars__);
    // This first evaluation serves both paths: the low-half test for format 22 and the single test
    // for every other format.
    new FPConditionCode(cc).execute(pe__, vars__);
    if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 22))) {
      // For format 22, cc must be even; an odd cc is reported as unpredictable and nothing is
      // moved. An even cc is at most 6, so cc + 1 below stays within 3 bits: cc = 2 tests code 2
      // for the low half and code 3 for the high half.
      if (cc.access().bitField(0, 0).load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
        if (pe__.FPConditionCode_value.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          fd.access(pe__, vars__).bitField(31, 0).store(fs.access(pe__, vars__).bitField(31, 0).load());
        }
        // Re-evaluating overwrites FPConditionCode_value, which is why the low half is copied
        // before this call.
        new FPConditionCode(new Immediate(cc.access().load().add(Data.valueOf(Type.CARD(3), 1)))).execute(pe__, vars__);
        if (pe__.FPConditionCode_value.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          fd.access(pe__, vars__).bitField(63, 32).store(fs.access(pe__, vars__).bitField(63, 32).load());
        }
      } else {
        Execution.unpredicted();
      }
    } else if (pe__.FPConditionCode_value.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // Format 16 moves only bits 31..0; 17 moves all 64 bits. Format 22 never reaches this
      // branch.
      if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16))) {
        fd.access(pe__, vars__).bitField(31, 0).store(fs.access(pe__, vars__).bitField(31, 0).load());
      } else if (vars__.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17))) {
        fd.access(pe__, vars__).bitField(63, 0).store(fs.access(pe__, vars__).bitField(63, 0).load());
      } else {
        Execution.unpredicted();
      }
    }
  }
}
