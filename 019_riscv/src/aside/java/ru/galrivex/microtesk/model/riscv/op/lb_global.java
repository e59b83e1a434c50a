/*
 * Models an lb form that loads a byte from a symbol's address. It expands into an auipc that puts
 * the adjusted upper 20 bits of the symbol value into rd. That is followed by an lb that uses rd
 * itself as the base, with the low 12 bits as the offset. syntax, image and action each call init
 * first, so the symbol is initialised before use. image reads vars.jump_imm32, while action reads
 * symbol.access.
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

public final class lb_global extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lb_global", lb_global.class, null);
      addArgument("rd", X.INFO);
      addArgument("symbol", PSEUDO_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = getArgument("rd", args);
      final IsaPrimitive symbol = getArgument("symbol", args);
      return new lb_global(rd, symbol);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive symbol;

  public lb_global(final X rd, final IsaPrimitive symbol) {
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
    return String.format("lb %s, %s",
      rd.text(vars),
      symbol.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("%s%s",
      new auipc(rd, new Immediate(vars.jump_imm32.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), vars.jump_imm32.access().bitField(11, 11).load())))).image(vars),
      new lb(rd, rd, new Immediate(vars.jump_imm32.access().bitField(11, 0))).image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    init(vars);
    // The symbol value is copied once into tmp_word, so both halves below are cut from the same
    // stored value.
    vars.tmp_word.access().store(symbol.access(pe, vars).load());
    new instruction(new auipc(rd, new Immediate(vars.tmp_word.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), vars.tmp_word.access().bitField(11, 11).load()))))).execute(pe, vars);
    // rd serves as both base and destination, so this must run after auipc; the loaded byte then
    // replaces the address held in rd.
    new instruction(new lb(rd, rd, new Immediate(vars.tmp_word.access().bitField(11, 0)))).execute(pe, vars);
  }
}
