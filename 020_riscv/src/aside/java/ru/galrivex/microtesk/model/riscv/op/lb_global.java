/*
 * Loads the byte at an absolute 32-bit symbol address into rd by expanding into two instructions.
 * auipc writes into rd a value built from the upper symbol bits, and lb then loads from rd plus
 * the low 12 bits. Because rd serves as both the scratch base and the destination, the auipc must
 * run first. syntax shows the pair as one pseudo line, and image shows it as two consecutive
 * encodings.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * The {@code lb_global} pseudo instruction primitive.
 */

public final class lb_global extends IsaPrimitive {
  /**
   * There is only one descriptor, so unlike lb there is no "#root" shortcut producing this
   * operation wrapped in an instruction. symbol is a full WORD, not a 12-bit field.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lb_global", lb_global.class, null);
      addArgument("rd", X.INFO);
      addArgument("symbol", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate symbol = (Immediate) getArgument("symbol", args);
      return new lb_global(rd, symbol);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
 
  public final X rd;
  public final Immediate symbol;

  public lb_global(final X rd, final Immediate symbol) {
    assert X.INFO.isSupported(rd);
    assert TypeDefs.WORD.equals(symbol.getType());

    this.rd = rd;
    this.symbol = symbol;

    addArgument("rd",rd);
    addArgument("symbol",symbol);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;
    // The text uses the lb mnemonic rather than lb_global, with the symbol printed in decimal
    // after "<label>".
    return String.format("lb %s, <label>%d", rd.syntax(tv), symbol.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;
    // Two encodings back to back: auipc carries symbol bits 31..12 plus bit 11, and lb carries
    // bits 11..0 as its offset from rd, sign-extended.
    return String.format("%s%s",
        new auipc(rd, new Immediate(symbol.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), symbol.access().bitField(11, 11).load())))).image(tv),
        new lb(rd, rd, new Immediate(symbol.access().bitField(11, 0))).image(tv));
 }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // Adding bit 11 to the upper field offsets the sign extension that lb applies to the low
    // field. For example, symbol 0x00012FFF gives an upper field of 0x12 + 1 = 0x13 and a low
    // field of 0xFFF, which lb treats as -1.
    new instruction(new auipc(rd, new Immediate(symbol.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), symbol.access().bitField(11, 11).load()))))).execute(pe, tv);
    // Each step is wrapped in its own instruction and executed in order, and this lb reads rd as
    // the auipc just wrote it.
    new instruction(new lb(rd, rd, new Immediate(symbol.access().bitField(11, 0)))).execute(pe, tv);
  }
}
