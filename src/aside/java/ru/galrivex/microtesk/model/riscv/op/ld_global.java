/*
 * Models a load from a symbol as two instructions: auipc writes the upper part of the symbol's
 * offset into rd, then ld reads through rd using the lower 12 bits as its immediate. init forwards
 * to the symbol operand and is called at the start of syntax, image and action, so the symbol has
 * been initialised before any of them reads from it. image takes its split from jump_imm32, while
 * action uses the value read from the symbol through tmp_word; both apply the same carry from bit
 * 11.
 */
package ru.galrivex.microtesk.model.riscv.op;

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

public final class ld_global extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ld_global", ld_global.class, null);
      addArgument("rd", X.INFO);
      addArgument("symbol", PSEUDO_OFFSET.INFO);
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final IsaPrimitive symbol = getArgument("symbol", args);

      return new ld_global(rd, symbol);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive symbol;

  public ld_global(final X rd, final IsaPrimitive symbol)
  {
    assert X.INFO.isSupported(rd);
    // symbol must be an operand that PSEUDO_OFFSET.INFO accepts; like the register check, this
    // runs only with assertions enabled.
    assert PSEUDO_OFFSET.INFO.isSupported(symbol);

    this.rd = rd;
    this.symbol = symbol;

    addArgument("rd", rd);
    addArgument("symbol", symbol);
  }

  @Override public void init(final TemporaryVariables tmp)
  {
    final TempVars vars = (TempVars)tmp;

    symbol.init(vars);
  }

  public String syntax(final TemporaryVariables tmp)
  {
    final TempVars vars = (TempVars)tmp;

    init(vars);

    return String.format("ld %s, %s",
      rd.text(vars),
      symbol.text(vars)
    );
  }

  @Override public String image(final TemporaryVariables tmp)
  {
    final TempVars vars = (TempVars)tmp;

    init(vars);

    // The image is the two encodings back to back, auipc first. Bits 31:12 go to auipc and bits
    // 11:0 become ld's immediate. Bit 11 is added to auipc's part, as ld sign-extends its offset.
    return String.format("%s%s",
      new auipc(rd, new Immediate(vars.jump_imm32.access().bitField(31,12).load().add(Data.zeroExtend(Type.CARD(20), vars.jump_imm32.access().bitField(11,11).load())))).image(vars),
      new ld(rd, rd, new Immediate(vars.jump_imm32.access().bitField(11,0))).image(vars)
    );
  }

  @Override public void action(final ProcessingElement pe, final TemporaryVariables tmp)
  {
    final PE proc = (PE)pe;
    final TempVars vars = (TempVars)tmp;

    init(vars);

    // tmp_word is shared scratch space in TempVars and must hold the symbol's value before the two
    // immediates are cut from it.
    vars.tmp_word.access().store(symbol.access(proc, vars).load());

    // For an offset of 0x12345FFC, bit 11 is set, so auipc gets 0x12345+1 = 0x12346 and ld's 0xFFC
    // sign-extends to -4; 0x12346000 plus -4 is 0x12345FFC. auipc must execute first, because ld
    // uses rd, which auipc has just written, as its base.
    new instruction(new auipc(rd, new Immediate(vars.tmp_word.access().bitField(31,12).load().add(Data.zeroExtend(Type.CARD(20), vars.tmp_word.access().bitField(11,11).load()))))).execute(proc, vars);
    new instruction(new ld(rd, rd, new Immediate(vars.tmp_word.access().bitField(11,0)))).execute(proc, vars);
  }
}
