/*
 * Copies the low 32 bits of a general register into the low half of a floating-point register.
 * action performs a single bit-field store, while syntax and image render the two register
 * operands. The Info descriptors build the operation from named arguments, either bare or wrapped
 * in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class mtc1 extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final FR fs;

  public mtc1(final R rt, final FR fs) {
    assert R.INFO.isSupported(rt);
    // fs must be a register kind that FR.INFO accepts; rt must be one that R.INFO accepts.
    assert FR.INFO.isSupported(fs);
    this.rt = rt;
    this.fs = fs;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Both operands print through their own syntax methods, so their formatting comes from R and
    // FR.
    return String.format("mtc1 %s, %s", rt.syntax(vars), fs.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // 11 fixed characters, rt, fs and 11 zeros give 32 positions; the prefix differs from mthc1's
    // only in the three characters before rt, "100" here and "111" there.
    return String.format("01000100100%5s%5s00000000000", rt.image(vars), fs.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Only bits 31..0 of fs are written, so its upper half keeps its value; mthc1 writes the other
    // half, and the two fields do not overlap, so their order does not matter.
    init(vars);
    // fs[31..0] <- rt[31..0]
    fs.access(pe, vars).bitField(31, 0).store(rt.access(pe, vars).bitField(31, 0).load());
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mtc1", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      return new instruction(new mtc1(rt, fs));
    }
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mtc1", mtc1.class, null);
      addArgument("rt", R.INFO);
      addArgument("fs", FR.INFO);
      // The shortcut registered under "#root" builds the same operation wrapped in an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final FR fs = (FR) getArgument("fs", args);
      return new mtc1(rt, fs);
    }
  }
}
