/*
 * Expands a symbolic far call into an auipc that writes register 6, followed by a jalr that links
 * into register 1 and jumps relative to register 6. syntax, image and action each call init first,
 * and init only initialises the symbol operand. image reads the offset from the shared jump_imm32
 * temporary, while action stores the symbol's value into tmp_word and splits that instead. Because
 * call has no "#root" shortcut, Info only builds a bare call, and execution wraps each of the two
 * generated operations in an instruction.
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
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_IMM;
import ru.galrivex.microtesk.model.riscv.mode.PSEUDO_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * Pseudo-instruction for a far call. It does auipc into register 6 with the upper 20 offset bits
 * plus bit 11, then jalr linking into register 1 with the lower 12 bits.
 */
public final class call extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "call", call.class, null);
      addArgument("symbol", PSEUDO_OFFSET.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive symbol = getArgument("symbol", args);
      return new call(symbol);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive symbol;

  public call(final IsaPrimitive symbol) {
    assert PSEUDO_OFFSET.INFO.isSupported(symbol);
    this.symbol = symbol;
    addArgument("symbol", symbol);
  }

  @Override
  public void init(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    (symbol).init(_temp);
  }

  public String syntax(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    (this).init(_temp);
    return String.format("call %s", symbol.text(_temp));
  }

  @Override
  public String image(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    (this).init(_temp);
    // The 32-bit offset is split as bits 31..12 plus bit 11 and bits 11..0, so 0x12345678 gives
    // 0x12345 and 0x678, and 0x12345878 gives 0x12346 and 0x878. The two images are joined with
    // no separator.
    return String.format("%s%s", (new auipc(new X(new Immediate(Data.valueOf(Type.CARD(5), 6))),
        new Immediate((_temp.jump_imm32.access()).bitField(31, 12).load().add(Data.zeroExtend(
            Type.CARD(20), (_temp.jump_imm32.access()).bitField(11, 11).load()))))).image(_temp),
        (new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 1))),
            new X(new Immediate(Data.valueOf(Type.CARD(5), 6))),
            new BRANCH_IMM(new Immediate((_temp.jump_imm32.access()).bitField(11, 0)))))
                .image(_temp));
  }

  /**
   * The auipc must run before the jalr, because the jalr reads register 6, which the auipc has
   * just written.
   */
  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    PE _pe = (PE) processingElement;
    TempVars _temp = (TempVars) temp;
    (this).init(_temp);
    ((_temp.tmp_word.access())).store((symbol.access(_pe, _temp)).load());
    (new instruction(new auipc(new X(new Immediate(Data.valueOf(Type.CARD(5), 6))),
        new Immediate((_temp.tmp_word.access()).bitField(31, 12).load().add(Data.zeroExtend(
            Type.CARD(20), (_temp.tmp_word.access()).bitField(11, 11).load())))))).execute(_pe, _temp);
    (new instruction(new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 1))),
        new X(new Immediate(Data.valueOf(Type.CARD(5), 6))),
        new BRANCH_IMM(new Immediate((_temp.tmp_word.access()).bitField(11, 0)))))).execute(_pe,
            _temp);
  }
}
