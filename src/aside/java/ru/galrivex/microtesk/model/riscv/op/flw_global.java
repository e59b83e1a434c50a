/*
 * Models a load of a single-precision value from a symbolic location as a two-step sequence: an
 * auipc into the X register rt, then an flw from rt with a 12-bit offset. The symbol's offset is
 * split into an upper 20-bit part and a low 12-bit part. init prepares the symbol before syntax,
 * image or action use it. Unlike flw, only Info exists here, with no "#root" shortcut to a wrapped
 * form.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.PSEUDO_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class flw_global extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "flw_global", flw_global.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rt", X.INFO);
      addArgument("symbol", PSEUDO_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rd = getArgument("rd", args);
      final X rt = getArgument("rt", args);
      final IsaPrimitive symbol = getArgument("symbol", args);
      return new flw_global(rd, rt, symbol);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final FR rd;
  public final X rt;
  public final IsaPrimitive symbol;

  public flw_global(final FR rd, final X rt, final IsaPrimitive symbol) {
    assert FR.INFO.isSupported(rd);
    assert X.INFO.isSupported(rt);
    assert PSEUDO_OFFSET.INFO.isSupported(symbol);
    this.rd = rd;
    this.rt = rt;
    this.symbol = symbol;
    addArgument("rd", rd);
    addArgument("rt", rt);
    addArgument("symbol", symbol);
  }

  /**
   * Called at the start of syntax, image and action, so the symbol is initialised with the same
   * temporaries before each use.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars t = (TempVars)tempVars;
    symbol.init(t);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars t = (TempVars)tempVars;
    init(t);
    return String.format("flw %s, %s(%s)", rd.text(t), symbol.text(t), rt.text(t));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars t = (TempVars)tempVars;
    init(t);
    // The upper part adds bit 11 to bits 31..12 because flw sign-extends its 12-bit offset. For an
    // offset of 0x800, auipc gets 1, which contributes 0x1000 once shifted by 12, and flw gets
    // 0x800, which it treats as -0x800, so the sum is 0x800 again. The offset here is read from
    // t.jump_imm32 rather than from symbol.
    return String.format("%s%s", new auipc(rt, new Immediate(t.jump_imm32.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), t.jump_imm32.access().bitField(11, 11).load())))).image(t), new flw(rd, rt, new Immediate(t.jump_imm32.access().bitField(11, 0))).image(t));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars t = (TempVars)tempVars;
    init(t);
    // The symbol value is copied into tmp_word so that both generated instructions split the same
    // number.
    t.tmp_word.access().store(symbol.access(pe, t).load());
    // Each step runs as a full instruction. auipc overwrites rt, which then serves as the flw base
    // register, so rt's earlier contents are lost.
    new instruction(new auipc(rt, new Immediate(t.tmp_word.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), t.tmp_word.access().bitField(11, 11).load()))))).execute(pe, t);
    new instruction(new flw(rd, rt, new Immediate(t.tmp_word.access().bitField(11, 0)))).execute(pe, t);
  }
}
