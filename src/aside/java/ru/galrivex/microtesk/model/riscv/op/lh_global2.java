/*
 * Models a halfword load from a symbol plus a signed 32-bit displacement, expanded into auipc then
 * lh through rd. init computes the target, the symbol's jump_imm32 plus the displacement, into
 * tmp_word; syntax, image and action each call init first and then read that field. image and
 * action split the target the same way: they briefly overwrite tmp_word with target+0x800 to cut
 * auipc's part, then restore it to cut lh's part.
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

public final class lh_global2 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lh_global2", lh_global2.class, null);
      addArgument("rd", X.INFO);
      addArgument("symbol", PSEUDO_OFFSET.INFO);
      // The displacement is a signed INT(32) and is printed after the symbol with its sign.
      addArgument("imm", Type.INT(32));
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final IsaPrimitive symbol = getArgument("symbol", args);
      final Immediate imm = (Immediate)getArgument("imm", args);

      return new lh_global2(rd, symbol, imm);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final IsaPrimitive symbol;
  public final Immediate imm;

  public lh_global2(final X rd, final IsaPrimitive symbol, final Immediate imm)
  {
    assert X.INFO.isSupported(rd);
    assert PSEUDO_OFFSET.INFO.isSupported(symbol);
    assert Type.INT(32).equals(imm.getType());

    this.rd = rd;
    this.symbol = symbol;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("symbol", symbol);
    addArgument("imm", imm);
  }

  @Override public void init(final TemporaryVariables tmp)
  {
    final TempVars vars = (TempVars)tmp;

    symbol.init(vars);

    // Casting to CARD(32) keeps the bit pattern, so an imm of -8 is added as 0xFFFFFFF8.
    vars.tmp_word.access().store(vars.jump_imm32.access().load().add(Data.cast(Type.CARD(32), imm.access().load())));
  }

  public String syntax(final TemporaryVariables tmp)
  {
    final TempVars vars = (TempVars)tmp;

    init(vars);

    // A non-negative imm gets an explicit "+" and a negative one prints its own minus, giving text
    // such as sym+8 or sym-8.
    return String.format("lh %s, %s%s%d",
      rd.text(vars),
      symbol.text(vars),
      imm.access().load().compareTo(Data.valueOf(Type.INT(32), 0)) < 0 ? "" : "+",
      imm.access().load().bigIntegerValue()
    );
  }

  @Override public String image(final TemporaryVariables tmp)
  {
    final TempVars vars = (TempVars)tmp;

    init(vars);

    // Bits 31:12 of tmp_word plus 0x800 go to auipc and bits 11:0 go to lh, the same split action uses.
    final Data target = vars.tmp_word.access().load();
    // For a target of 0x00010FFC, the sum is 0x000117FC, so auipc gets 0x11 and lh's 0xFFC
    // sign-extends to -4; 0x11000 minus 4 is 0x10FFC.
    vars.tmp_word.access().store(target.add(Data.valueOf(Type.CARD(32), 0x800)));
    final String hi = new auipc(rd, new Immediate(vars.tmp_word.access().bitField(31,12))).image(vars);
    // Adding 0x800 flips bit 11, so lh must take its bits from the original target; restoring also
    // leaves tmp_word as init set it.
    vars.tmp_word.access().store(target);
    return String.format("%s%s",
      hi,
      new lh(rd, rd, new Immediate(vars.tmp_word.access().bitField(11,0))).image(vars)
    );
  }

  @Override public void action(final ProcessingElement pe, final TemporaryVariables tmp)
  {
    final PE proc = (PE)pe;
    final TempVars vars = (TempVars)tmp;

    init(vars);

    final Data target = vars.tmp_word.access().load();
    // This is the same rounding as in image, and auipc must execute before lh, which uses the rd
    // value auipc writes as its base.
    vars.tmp_word.access().store(target.add(Data.valueOf(Type.CARD(32), 0x800)));
    new instruction(new auipc(rd, new Immediate(vars.tmp_word.access().bitField(31,12)))).execute(proc, vars);
    // Restoring before cutting lh's field gives 0xFFC, not 0x7FC, in the example above.
    vars.tmp_word.access().store(target);
    new instruction(new lh(rd, rd, new Immediate(vars.tmp_word.access().bitField(11,0)))).execute(proc, vars);
  }
}
