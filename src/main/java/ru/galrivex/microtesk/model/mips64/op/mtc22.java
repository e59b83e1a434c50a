/*
 * Two-operand form of the coprocessor-2 move, with the select operand left out. action builds an
 * mtc2 with a 3-bit zero select and executes it, so the state it changes is whatever mtc2 does.
 * syntax prints the same "mtc2" mnemonic with two registers, and image places rd's image in the
 * 16-character field after rt. The Info descriptors follow the same bare or instruction-wrapped
 * pattern.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class mtc22 extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rd;

  public mtc22(final R rt, final R rd) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rd);

    this.rt = rt;
    this.rd = rd;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Prints the mnemonic "mtc2", the same one the three-operand class prints, but without a
    // select operand.
    return String.format("mtc2 %s, %s", rt.syntax(vars), rd.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // 11+5+16 = 32 positions, with rd right-aligned in the 16-character field.
    return String.format("01001000001%5s%16s", rt.image(vars), rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The zero select is made as a 3-bit unsigned value so that the type assertion in the mtc2
    // constructor holds.
    init(vars);
    // mtc2(rt, rd, 0)
    new mtc2(rt, rd, new Immediate(Data.valueOf(Type.CARD(3), 0))).execute(pe, vars);
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      // The descriptor name mtc22 differs from the printed mnemonic mtc2, which this form shares
      // with the three-operand class.
      super(IsaPrimitiveKind.OP, "mtc22", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      return new instruction(new mtc22(rt, rd));
    }
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mtc22", mtc22.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", R.INFO);
      // Registers the instruction-wrapping shortcut under "#root".
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rd = (R) getArgument("rd", args);
      return new mtc22(rt, rd);
    }
  }
}
