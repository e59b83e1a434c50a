/*
 * Models an unsigned multiply-subtract on HI/LO, the unsigned counterpart of msub. The low words
 * of rs and rt are multiplied by mul_unsigned_words, and the result is subtracted from the 64-bit
 * value built from the low halves of HI and LO. Both halves of the difference are written back
 * sign-extended. The Info pair builds either the bare op or one wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class msubu extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "msubu",
        msubu.class,
        null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R _rs = (R)this.getArgument("rs", args);
      final R _rt = (R)this.getArgument("rt", args);
      return new msubu(_rs, _rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "msubu",
        instruction.class,
        null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R _rs = (R)this.getArgument("rs", args);
      final R _rt = (R)this.getArgument("rt", args);
      return new instruction(new msubu(_rs, _rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final /* R */ R rs;
  public final /* R */ R rt;

  public msubu(final /* R */ R rs, final /* R */ R rt) {
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rs = rs;
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
  }

  @Override
  public String syntax(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
    init(__temp);
    return
      String.format(
        "msubu %s, %s",
        rs.syntax(__temp),
        rt.syntax(__temp));
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final TempVars __temp = (TempVars)temp;
    init(__temp);
    // The layout matches msub's except for the last character of the function field; the rs and rt
    // images fill the two %5s slots.
    return
      String.format(
        "011100%5s%5s0000000000000101",
        rs.image(__temp),
        rt.image(__temp));
  }

  public void action(final ProcessingElement pe, final TemporaryVariables temp) {
    final PE __pe = (PE)pe;
    final TempVars __temp = (TempVars)temp;
    init(__temp);
    // Even for the unsigned form, each operand must be a sign-extended 32-bit value. rt =
    // 0x00000000FFFFFFFF fails, because its bit 31 extends to 0xFFFFFFFF while bits 63..32 are 0.
    if (!Data.signExtend(TypeDefs.WORD, rs.access(__pe, __temp).bitField(31, 31).load()).equals(rs.access(__pe, __temp).bitField(63, 32).load()) ||
        !Data.signExtend(TypeDefs.WORD, rt.access(__pe, __temp).bitField(31, 31).load()).equals(rt.access(__pe, __temp).bitField(63, 32).load())) {
      Execution.unpredicted();
    }
    new mul_unsigned_words(new Immediate(rs.access(__pe, __temp).bitField(31, 0)), new Immediate(rt.access(__pe, __temp).bitField(31, 0))).execute(__pe, __temp);
    // Unlike msub, no cast to LONG is made; the subtraction runs directly on the concatenated
    // HI:LO value and on temp64's contents after mul_unsigned_words. Example: HI low half 1 and LO
    // low half 0 (value 0x100000000) minus 1 gives 0x00000000FFFFFFFF.
    __temp.temp64.access().store(Location.concat(
      __pe.HI.access().bitField(31, 0),
      __pe.LO.access().bitField(31, 0)).load().subtract(__temp.temp64.access().load()));
    // In that example HI becomes 0 and LO becomes 0xFFFFFFFFFFFFFFFF, because the low half has bit
    // 31 set and is sign-extended despite the unsigned multiply.
    __pe.HI.access().store(Data.signExtend(TypeDefs.DWORD, __temp.temp64.access().bitField(63, 32).load()));
    __pe.LO.access().store(Data.signExtend(TypeDefs.DWORD, __temp.temp64.access().bitField(31, 0).load()));
  }
}
