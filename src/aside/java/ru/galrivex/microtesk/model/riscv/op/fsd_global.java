/*
 * Models storing the rd operand to a symbol's address in two steps. The first is an auipc that
 * sets rt from the upper part of the symbol's value. The second is an fsd whose 12-bit offset from
 * rt carries the lower part. Info builds instances from a name-to-primitive map. Each of syntax,
 * image and action calls init first, so the symbol is initialised from the temporary variables
 * before its text or value is read.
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

public final class fsd_global extends IsaPrimitive {

  /**
   * Argument schema with three names; create looks them up by the same names and casts them, so a
   * map holding another primitive kind under one of them fails with ClassCastException.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fsd_global", fsd_global.class, null);
      addArgument("rd", FR.INFO);
      addArgument("rt", X.INFO);
      addArgument("symbol", PSEUDO_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rd = (FR) getArgument("rd", args);
      final X rt = (X) getArgument("rt", args);
      final IsaPrimitive symbol = getArgument("symbol", args);
      return new fsd_global(rd, rt, symbol);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final FR rd;
  public final X rt;
  public final IsaPrimitive symbol;

  /**
   * The assertions run only when the JVM has assertions enabled; addArgument then registers the
   * operands under the names Info uses.
   */
  public fsd_global(final FR rd, final X rt, final IsaPrimitive symbol) {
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

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    symbol.init(vars__);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(tempVars);
    return String.format("fsd %s, %s(%s)", rd.text(vars__), symbol.text(vars__), rt.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(tempVars);
    // The upper part is bits 31..12 plus bit 11, because fsd sign-extends its 12-bit offset. For
    // 0x00001800, bits 31..12 give 0x1 and bit 11 adds 1, giving 0x2. The low 0x800 extends to
    // -2048, so 0x2000 - 0x800 restores 0x1800. Both halves come from jump_imm32, and the auipc
    // image comes first.
    return String.format("%s%s",
        new auipc(rt, new Immediate(vars__.jump_imm32.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), vars__.jump_imm32.access().bitField(11, 11).load())))).image(vars__),
        new fsd(rd, rt, new Immediate(vars__.jump_imm32.access().bitField(11, 0))).image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(tempVars);
    // The symbol's value must be in tmp_word before either instruction is built, since both
    // immediates are cut from tmp_word.
    vars__.tmp_word.access().store(symbol.access(pe__, vars__).load());
    // auipc has to execute before fsd, because fsd uses rt as its base.
    new instruction(
        new auipc(rt, new Immediate(vars__.tmp_word.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), vars__.tmp_word.access().bitField(11, 11).load()))))).execute(pe__,
            vars__);
    new instruction(new fsd(rd, rt, new Immediate(vars__.tmp_word.access().bitField(11, 0))))
        .execute(pe__, vars__);
  }
}
