/*
 * Models li as a pseudo-instruction that puts a 64-bit symbol value into rd using only ori and
 * slli. Both image and action follow the same eleven-step plan. An ori seeds rd with bits 63..53
 * of symbol, then five rounds of slli followed by ori shift rd left and OR in the next chunk, down
 * to bits 9..0. The action runs each step as a wrapped instruction on the shared processing
 * element, so register state carries from step to step.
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

public final class li extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "li", li.class, null);
      addArgument("rd", X.INFO);
      // Unlike the load ops, this Info registers no instruction shortcut. The symbol argument is
      // typed XWORD rather than as a 12-bit immediate.
      addArgument("symbol", TypeDefs.XWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final Immediate symbol = (Immediate) getArgument("symbol", args);
      return new li(rd, symbol);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final Immediate symbol;

  /**
   * When assertions are enabled, checks that rd is an X register and that the type of symbol
   * equals XWORD.
   */
  public li(final X rd, final Immediate symbol) {
    assert X.INFO.isSupported(rd);
    assert TypeDefs.XWORD.equals(symbol.getType());
    this.rd = rd;
    this.symbol = symbol;
    addArgument("rd", rd);
    addArgument("symbol", symbol);
  }

  /**
   * Prints the symbol value in decimal after a <label> marker instead of the expanded sequence.
   */
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("li %s, <label>%d", rd.syntax(vars), symbol.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Concatenates the images of all eleven steps with no separator, in the same order and with
    // the same operands that action executes.
    return String.format("%s%s%s%s%s%s%s%s%s%s%s",
        new ori(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), new Immediate(Data.zeroExtend(Type.CARD(12), symbol.access().
                bitField(63, 53).load()))).image(vars),
        new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11))).image(vars),
        new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), symbol.access().
                bitField(52, 42).load()))).image(vars),
        new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 10))).image(vars),
        new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), symbol.access().
                bitField(41, 32).load()))).image(vars),
        new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11))).image(vars),
        new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), symbol.access().
                bitField(31, 21).load()))).image(vars),
        new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11))).image(vars),
        new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), symbol.access().
                bitField(20, 10).load()))).image(vars),
        new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 10))).image(vars),
        new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12), symbol.access().
                bitField(9, 0).load()))).image(vars)
    );
            
  }

  /**
   * Chunk widths are 11, 11, 10, 11, 11 and 10 bits, which add up to 64. Each chunk is
   * zero-extended to 12 bits, so the top bit of every ori immediate is 0. The first ori reads
   * register 0 instead of rd, so rd's previous contents never mix into the result.
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Steps run in order on the same pe and vars, each through its own instruction wrapper, so
    // every slli and every ori after the first works on rd as the step before left it.
    new instruction(new ori(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), new Immediate(Data.zeroExtend(Type.CARD(12),
            symbol.access().bitField(63, 53).load())))).execute(pe, vars);
    // The five shifts total 11+10+11+11+10 = 53, which moves the first chunk from bits 10..0 back
    // to bits 63..53.
    new instruction(new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11)))).execute(pe, vars);
    new instruction(new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12),
            symbol.access().bitField(52, 42).load())))).execute(pe, vars);
    // The shift here is 10, making room for the 10-bit range 41..32 below. Each shift matches the
    // range the next ori brings in, so the last, before 9..0, is 10 too; the others are 11.
    new instruction(new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 10)))).execute(pe, vars);
    new instruction(new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12),
            symbol.access().bitField(41, 32).load())))).execute(pe, vars);
    new instruction(new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11)))).execute(pe, vars);
    // The two shifts that follow add up to 11+10 = 21, so this chunk ends at bits 31..21, where it
    // came from.
    new instruction(new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12),
            symbol.access().bitField(31, 21).load())))).execute(pe, vars);
    new instruction(new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 11)))).execute(pe, vars);
    // Only the final 10-bit shift follows, which places this chunk at bits 20..10.
    new instruction(new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12),
            symbol.access().bitField(20, 10).load())))).execute(pe, vars);
    new instruction(new slli(rd, rd, new Immediate(Data.valueOf(Type.CARD(6), 10)))).execute(pe, vars);
    // No shift follows, so bits 9..0 fill the low 10 bits that the preceding slli cleared.
    new instruction(new ori(rd, rd, new Immediate(Data.zeroExtend(Type.CARD(12),
            symbol.access().bitField(9, 0).load())))).execute(pe, vars);
  }
}
