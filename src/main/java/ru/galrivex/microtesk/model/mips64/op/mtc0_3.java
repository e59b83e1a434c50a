/*
 * Models the short coprocessor-0 move that has no select operand. action delegates to mtc0_2 with
 * sel fixed at zero, so the index it passes on is 8*rd. syntax prints only two operands, and image
 * uses the same bit layout as mtc0_2 with the three select bits set to zero. The Info descriptors
 * follow the same pattern, building a bare instance or one wrapped in an instruction.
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

public final class mtc0_3 extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final Immediate rd;

  public mtc0_3(final R rt, final Immediate rd) {
    assert R.INFO.isSupported(rt);
    // rd must be a 5-bit unsigned immediate, the same type mtc0_2 asserts for its own rd.
    assert Type.CARD(5).equals(rd.getType());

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
    // rd=12 prints as "mtc0 <rt>, $12", with no select operand.
    return String.format("mtc0 %s, $%d", rt.syntax(vars), rd.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The trailing eleven zeros are the eight zero bits plus a three-bit zero select, the same as
    // mtc0_2 produces with sel=0.
    return String.format("01000000100%5s%5s00000000000", rt.image(vars), rd.access().load()
        .toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // A new mtc0_2 is built on every call with a 3-bit zero select, which meets its assertion;
    // rd=2 gives index 16, so the masked path in mtc0_2 applies.
    init(vars);
    // mtc0(rt, rd, 0)
    new mtc0_2(rt, rd, new Immediate(Data.valueOf(Type.CARD(3), 0))).execute(pe, vars);
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mtc0_3", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      return new instruction(new mtc0_3(rt, rd));
    }
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mtc0_3", mtc0_3.class, null);
      addArgument("rt", R.INFO);
      addArgument("rd", Type.CARD(5));
      // Registers the instruction-wrapping shortcut under "#root", as the other operations here
      // do.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate rd = (Immediate) getArgument("rd", args);
      return new mtc0_3(rt, rd);
    }
  }
}
