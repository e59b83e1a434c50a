/*
 * Models the la pseudo-operation, which puts a symbol's 32-bit value into rd by expanding into an
 * auipc of the upper 20 bits followed by an addi of the lower 12 bits. Each entry point (syntax,
 * image, action) first calls init, which initialises the symbol argument before anything reads it.
 * The image path cuts the value from vars.jump_imm32, while action reads it from symbol.access(pe,
 * vars).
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

public final class la extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "la", la.class, null);
      addArgument("rd", X.INFO);
      addArgument("symbol", PSEUDO_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = getArgument("rd", args);
      final IsaPrimitive symbol = getArgument("symbol", args);
      return new la(rd, symbol);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive symbol;

  public la(final X rd, final IsaPrimitive symbol) {
    assert X.INFO.isSupported(rd);
    assert PSEUDO_OFFSET.INFO.isSupported(symbol);

    this.rd = rd;
    this.symbol = symbol;
    addArgument("rd", rd);
    addArgument("symbol", symbol);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    symbol.init(vars);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("la %s, %s",
      rd.text(vars),
      symbol.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // RISC-V addi sign-extends its 12-bit immediate, so a set bit 11 makes the low part negative,
    // and the upper part is raised by one to cancel that. For example, 0x00012800 gives upper 0x13
    // and low 0x800, and 0x13000 - 0x800 = 0x12800. The result is the auipc encoding followed by
    // the addi encoding.
    return String.format("%s%s",
      new auipc(rd, new Immediate(vars.jump_imm32.access().bitField(11, 11).load().equals(Data.valueOf(Type.CARD(1), 0)) ? vars.jump_imm32.access().bitField(31, 12).load() : vars.jump_imm32.access().bitField(31, 12).load().add(Data.valueOf(Type.CARD(20), 1)))).image(vars),
      new addi(rd, rd, new Immediate(vars.jump_imm32.access().bitField(11, 0))).image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // Uses the same upper/low split as image, run as two instructions in order. The addi must come
    // second because it adds onto the rd value that auipc has just written.
    new instruction(new auipc(rd, new Immediate(symbol.access(pe, vars).bitField(11, 11).load().equals(Data.valueOf(Type.CARD(1), 0)) ? symbol.access(pe, vars).bitField(31, 12).load() : symbol.access(pe, vars).bitField(31, 12).load().add(Data.valueOf(Type.CARD(20), 1))))).execute(pe, vars);
    new instruction(new addi(rd, rd, new Immediate(symbol.access(pe, vars).bitField(11, 0)))).execute(pe, vars);
  }
}
