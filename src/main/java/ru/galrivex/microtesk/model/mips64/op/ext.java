/*
 * Models the MIPS64 ext bit-field extract. It takes a slice of size bits from rs starting at bit
 * pos, right-justifies it in rt, and sign-extends the 32-bit result. Info, published as INFO,
 * declares rt and rs as register modes, pos as a 5-bit and size as a 6-bit unsigned immediate, and
 * registers Info_instruction under "#root". The action first flags unpredictable operands, then
 * builds the result in the shared TempVars words temp0 and temp1 before storing it to rt.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Extracts size bits of rs starting at bit pos into the low bits of rt, clearing the others and
 * sign-extending the 32-bit result to 64 bits.
 */
public final class ext extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ext", ext.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("pos", Type.CARD(5));
      // pos fits in 5 bits (0..31). size gets 6 bits so that the value 32, a whole word, can be
      // expressed.
      addArgument("size", Type.CARD(6));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate pos = (Immediate) getArgument("pos", args);
      final Immediate size = (Immediate) getArgument("size", args);
      return new ext(rt, rs, pos, size);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ext", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("pos", Type.CARD(5));
      addArgument("size", Type.CARD(6));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate pos = (Immediate) getArgument("pos", args);
      final Immediate size = (Immediate) getArgument("size", args);
      return new instruction(new ext(rt, rs, pos, size));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rs;
  public final Immediate pos;
  public final Immediate size;

  /**
   * The asserts check the immediate widths only when assertions are enabled.
   */
  public ext(final R rt, final R rs, final Immediate pos, final Immediate size) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    assert Type.CARD(5).equals(pos.getType());
    assert Type.CARD(6).equals(size.getType());
    this.rt = rt;
    this.rs = rs;
    this.pos = pos;
    this.size = size;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The text prints pos and size as decimals in the order they were given, unlike the image,
    // which stores size - 1 before pos.
    return String.format("ext %s, %s, %d, %d", rt.syntax(vars__), rs.syntax(vars__), pos.access().load().bigIntegerValue(), size.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // size - 1 is computed in 6 bits and coerced to 5 for the msbd field, and pos goes in the
    // field after it. For example, size 8 at pos 4 encodes 7, then 4. The layout is opcode, rs,
    // rt, size - 1, pos, then six function bits.
    return String.format("011111%5s%5s%5s%5s000000", rs.image(vars__), rt.image(vars__), Data.coerce(Type.CARD(5), size.access().load().subtract(Data.valueOf(Type.CARD(6), 1))).toString(), pos.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // temp0 and temp1 are shared TempVars scratch words that this action overwrites. They carry no
    // value between calls.
    init(vars__);

    // <UNPREDICTABLE> if pos + size runs past bit 31, or if rs is not a legal 32-bit sign-extended
    // value. The sum is taken in 6 bits so that it does not wrap.
    if (Data.zeroExtend(Type.CARD(6), pos.access().load()).add(Data.zeroExtend(Type.CARD(6), size.access().load())).compareTo(Data.valueOf(Type.CARD(6), 32)) > 0
        || !Data.signExtend(TypeDefs.WORD, rs.access(pe__, vars__).bitField(31, 31).load()).equals(rs.access(pe__, vars__).bitField(63, 32).load())) {
      // For example, pos 28 with size 8 sums to 36 and reaches this call. So does an rs whose bits
      // 63..32 are not all copies of bit 31. pos 4 with size 8 sums to 12 and passes the check.
      Execution.unpredicted();
    }
    // <temp = GPR[rs] >> pos>
    vars__.temp0.access().store(rs.access(pe__, vars__).bitField(31, 0).load().shiftRight(Data.zeroExtend(TypeDefs.WORD, pos.access().load())));
    // <mask of size low ones>: 0xffffffff shifted right by 32 - size.
    vars__.temp1.access().store(Data.valueOf(TypeDefs.WORD, 0xffffffffL).shiftRight(Data.valueOf(TypeDefs.WORD, 32).subtract(Data.zeroExtend(TypeDefs.WORD, size.access().load()))));
    // Worked example with a low word of 0x12345678, pos 4 and size 8. The shift gives 0x01234567,
    // the mask is 0xffffffff >> 24 = 0xff, and the AND leaves 0x67.
    vars__.temp0.access().store(vars__.temp0.access().load().and(vars__.temp1.access().load()));
    // Bit 31 of temp0 can survive the mask only when size is 32, which the range check pairs with
    // pos 0. In that case the whole low word of rs is copied and sign-extended. Otherwise the
    // upper 32 bits of rt come out zero.
    rt.access(pe__, vars__).store(Data.signExtend(TypeDefs.DWORD, vars__.temp0.access().load()));
  }
}
