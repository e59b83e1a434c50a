/*
 * Models a pseudo-instruction that loads a double from a symbolic offset by expanding into an
 * auipc that writes rt, followed by an fld that uses rt as its base. The offset is split into a
 * 20-bit upper part for auipc and a 12-bit lower part for fld. `syntax` prints the single pseudo
 * form, while `image` joins the images of the two parts. `syntax`, `image` and `action` each call
 * `init` first, so the symbol is initialised before it is read. Unlike fld, Info registers no
 * shortcut, so only the bare form is built.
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

public final class fld_global extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fld_global", fld_global.class, null);

      addArgument("rd", FR.INFO);
      addArgument("rt", X.INFO);
      addArgument("symbol", PSEUDO_OFFSET.INFO);
    } 

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR) getArgument("rd", args);
      final X rt = (X) getArgument("rt", args);
      final IsaPrimitive symbol = getArgument("symbol", args);

      return new fld_global(rd, rt, symbol);
    } 
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final FR rd;
  public final X rt;
  public final IsaPrimitive symbol;

  public fld_global(FR rd, X rt, IsaPrimitive symbol)
  {
    super();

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
  public void init(TemporaryVariables tempVars)
  {
    final TempVars __rv_tempvars = (TempVars) tempVars;
    symbol.init(__rv_tempvars);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars __rv_tempvars = (TempVars) tempVars;
    init(__rv_tempvars);

    String result = "";
    result += String.format("fld %s, %s(%s)", rd.text(__rv_tempvars), symbol.text(__rv_tempvars), rt.text(__rv_tempvars));
    return result;
  } 

  public String image(TemporaryVariables tempVars)
  {
    final TempVars __rv_tempvars = (TempVars) tempVars;
    init(__rv_tempvars);

    String result = "";
    // The split here reads jump_imm32 rather than tmp_word, using the same bit-11 correction of
    // the upper part as action.
    result += String.format("%s%s", (new auipc(rt, new Immediate(__rv_tempvars.jump_imm32.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), __rv_tempvars.jump_imm32.access().bitField(11, 11).load()))))).image(__rv_tempvars), (new fld(rd, rt, new Immediate(__rv_tempvars.jump_imm32.access().bitField(11, 0)))).image(__rv_tempvars));
    return result;
  } 

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE __rv_pe = (PE) procElem;
    final TempVars __rv_tempvars = (TempVars) tempVars;
    init(__rv_tempvars);

    // Copying the offset into tmp_word fixes the one value both parts are cut from.
    __rv_tempvars.tmp_word.access().store(symbol.access(__rv_pe, __rv_tempvars).load());
    (new instruction(new auipc(rt, new Immediate(__rv_tempvars.tmp_word.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), __rv_tempvars.tmp_word.access().bitField(11, 11).load())))))).execute(__rv_pe, __rv_tempvars);
    (new instruction(new fld(rd, rt, new Immediate(__rv_tempvars.tmp_word.access().bitField(11, 0))))).execute(__rv_pe, __rv_tempvars);
  } 
}
