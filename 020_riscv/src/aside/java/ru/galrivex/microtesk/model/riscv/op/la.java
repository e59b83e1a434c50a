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
 * The {@code la} instruction primitive, expanded into {@code auipc} and {@code addi}.
 */

public final class la extends IsaPrimitive {
  /**
   * Takes a 32-bit symbol value in place of a register and offset. No shortcut to instruction is
   * registered for it.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "la", la.class, null);
      addArgument("rd", X.INFO);
      addArgument("symbol", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate symbol = (Immediate) getArgument("symbol", args);
      return new la(rd, symbol);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final Immediate symbol;

  public la(final X rd, final Immediate symbol) {
    assert X.INFO.isSupported(rd);
    assert TypeDefs.WORD.equals(symbol.getType());

    this.rd = rd;
    this.symbol = symbol;

    addArgument("rd", rd);
    addArgument("symbol", symbol);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;
    // The symbol value is printed in decimal after a literal "<label>".
    return String.format("la %s, <label>%d", rd.syntax(tv), symbol.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;
    // The image is two 32-bit encodings back to back. For example, symbol 0x12345678 gives an
    // auipc immediate of 0x12345 and an addi immediate of 0x678. Bit 11 is added to the auipc
    // part, as addi sign-extends its immediate: 0x12345878 gives 0x12346 and 0x878 (-0x788).
    return String.format("%s%s",
        new auipc(rd, new Immediate(symbol.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), symbol.access().bitField(11, 11).load())))).image(tv),
        new addi(rd, rd, new Immediate(symbol.access().bitField(11, 0))).image(tv));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // auipc must run before addi because addi reads the partial result from rd. Each half is
    // wrapped in instruction and executed on its own.
    new instruction(new auipc(rd, new Immediate(symbol.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), symbol.access().bitField(11, 11).load()))))).execute(pe,tv);
    new instruction(new addi(rd, rd, new Immediate(symbol.access().bitField(11, 0)))).execute(pe, tv);
  }
}
