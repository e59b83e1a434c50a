/*
 * Models a pseudo-op that stores the low byte of rd at an address given by a symbol operand, using
 * rt as the base register. syntax, image and action each call init first, so the symbol's value is
 * prepared before any of them reads it. image and action both expand it into an auipc on rt
 * followed by an sb that stores rd relative to rt, so they reuse those classes' encodings and
 * semantics instead of defining their own.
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
import ru.galrivex.microtesk.model.riscv.mode.PSEUDO_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sb_global extends IsaPrimitive {
  /**
   * Unlike the real store instructions, this descriptor registers no instruction shortcut, so
   * create only yields the bare pseudo-op.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sb_global", sb_global.class, null);
      addArgument("rd", X.INFO);
      addArgument("symbol", PSEUDO_OFFSET.INFO);
      addArgument("rt", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _args) {
      final X rd = (X)getArgument("rd", _args);
      final IsaPrimitive symbol = (IsaPrimitive)getArgument("symbol", _args);
      final X rt = (X)getArgument("rt", _args);
      return new sb_global(rd,symbol,rt);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive symbol;
  public final X rt;

  public sb_global(final X _rd, final IsaPrimitive _symbol, final X _rt) {
    assert (X.INFO.isSupported(_rd));
    assert (PSEUDO_OFFSET.INFO.isSupported(_symbol));
    assert (X.INFO.isSupported(_rt));
    rd = _rd;
    symbol = _symbol;
    rt = _rt;
    addArgument("rd", rd);
    addArgument("symbol", symbol);
    addArgument("rt", rt);
  }

  /**
   * Every public entry point below calls this before touching symbol, so the order in which
   * callers use syntax, image or action does not matter.
   */
  @Override
  public void init(TemporaryVariables _tempVars) {
    final TempVars vars__=(TempVars)_tempVars;
    symbol.init(vars__);
  }

  @Override
  public String syntax(TemporaryVariables _tempVars) {
    final TempVars vars__=(TempVars)_tempVars;
    init(vars__);
    return String.format(
      "sb %s, %s, %s",
      rd.text(vars__),
      symbol.text(vars__),
      rt.text(vars__));
  }

  @Override
  public String image(TemporaryVariables _tempVars) {
    final TempVars vars__=(TempVars)_tempVars;
    init(vars__);
    // image takes the split from vars__.jump_imm32, while action takes it from symbol's value.
    // Both split at bit 12: bits 31..12 go to auipc and bits 11..0 to sb. Bit 11 is added to
    // auipc's part, as sb sign-extends its offset.
    return String.format(
      "%s%s",
      new auipc(rt, new Immediate(vars__.jump_imm32.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), vars__.jump_imm32.access().bitField(11, 11).load())))).image(vars__),
      new sb(rd, rt, new Immediate(vars__.jump_imm32.access().bitField(11, 0))).image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables _tempVars) {
    final PE pe__=(PE)procElem;
    final TempVars vars__=(TempVars)_tempVars;
    init(vars__);

      // The symbol value is copied once into the shared tmp_word, so both halves below are cut
      // from the same value.
      vars__.tmp_word.access().store(
        symbol.access(pe__, vars__).load());
      // auipc must execute before sb because sb uses rt as its base, and afterwards rt holds the
      // auipc result rather than its old value; for example, a value of 0x1800 has bits 31..12 = 1
      // and bit 11 = 1, so auipc gets 2.
      new instruction(
        new auipc(rt, new Immediate(
          vars__.tmp_word.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), vars__.tmp_word.access().bitField(11, 11).load()))))).execute(pe__, vars__);
      // The arguments to sb(rd, rt, ...) put rd in the data slot and rt in the base slot; the low
      // field 0x800 sign-extends to -0x800, and 0x2000 - 0x800 gives back 0x1800.
      new instruction(
        new sb(rd, rt, new Immediate(
          vars__.tmp_word.access().bitField(11, 0)))).execute(pe__, vars__);
    }
}
