/*
 * Declares a move to coprocessor 2 that takes two general registers and a 3-bit select. syntax
 * prints all three operands. image encodes a fixed prefix, rt and sel. action only casts its
 * arguments and runs init. mtc22 reuses this class by passing a zero select. The Info descriptors
 * build the operation bare or wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class mtc2 extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rd;
  public final Immediate sel;

  public mtc2(final R rt, final R rd, final Immediate sel) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rd);
    // sel must be a 3-bit unsigned immediate; mtc22 builds its zero select with that type so that
    // this check passes.
    assert Type.CARD(3).equals(sel.getType());

    this.rt = rt;
    this.rd = rd;
    this.sel = sel;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The select prints in decimal, so sel=5 gives "mtc2 <rt>, <rd>, 5".
    return String.format("mtc2 %s, %s, %d", rt.syntax(vars), rd.syntax(vars), sel.access().load()
        .bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The 11-character prefix and 5-character rt leave a 16-character field for sel, giving
    // 11+5+16 = 32 positions, with sel right-aligned by %16s.
    return String.format("01001000001%5s%16s", rt.image(vars), sel.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mtc2", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
      addArgument("sel", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      return new instruction(new mtc2(rt, rd, sel));
    }
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mtc2", mtc2.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
      addArgument("sel", Type.CARD(3));
      // Registers the instruction-wrapping shortcut under "#root", with the same three arguments
      // as Info.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      final Immediate sel = (Immediate) getArgument("sel", args);
      return new mtc2(rt, rd, sel);
    }
  }
}
