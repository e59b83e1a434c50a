/*
 * Inserts the low size bits of rs into register rt starting at bit pos. pos is a 5-bit immediate
 * and size a 6-bit one, so the field may reach above bit 31. action builds a 64-bit mask of size
 * low ones in temp64_0, masks rs into temp64_3, shifts both up by pos and merges them into a copy
 * of rt in temp64 before writing it back. Info and its "#root" shortcut construct it from a named
 * map, and the shortcut wraps it in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.math.BigInteger;
import java.util.Map;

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

public final class dinsm extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dinsm", dinsm.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("pos", Type.CARD(5));
      addArgument("size", Type.CARD(6));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate pos = (Immediate) getArgument("pos", args);
      final Immediate size = (Immediate) getArgument("size", args);
      return new dinsm(rt, rs, pos, size);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dinsm", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("pos", Type.CARD(5));
      addArgument("size", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate pos = (Immediate) getArgument("pos", args);
      final Immediate size = (Immediate) getArgument("size", args);
      return new instruction(new dinsm(rt, rs, pos, size));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rs;
  public final Immediate pos;
  public final Immediate size;

  public dinsm(final R rt, final R rs, final Immediate pos, final Immediate size) {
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
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("dinsm %s, %s, %d, %d", rt.syntax(vars__), rs.syntax(vars__), pos.access().load().bigIntegerValue(), size.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // pos is zero-extended to 6 bits so the sum is formed in size's width. The third slot holds
    // pos + size - 33 cut to 5 bits, so pos 4 and size 40 give 11, and the fourth slot holds pos.
    return String.format("011111%5s%5s%5s%5s000101", rs.image(vars__), rt.image(vars__), Data.coerce(Type.CARD(5), Data.zeroExtend((Type.CARD(6)), pos.access().load()).add(size.access().load()).subtract(Data.valueOf(Type.CARD(6), 33))).toString(), pos.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    vars__.temp64.access().store(((rt.access(pe__, vars__)).bitField(63, 0).load()));
    vars__.temp64_0.access().store(Data.valueOf(TypeDefs.DWORD, new BigInteger("ffffffffffffffff", 16)));
    // The shift amounts are 0 - pos - size and 0 - size in 6-bit unsigned arithmetic, with pos
    // widened first so the subtraction stays in 6 bits. For pos 4 and size 40, the mask shifts
    // left by 20 and right by 24, leaving 40 low ones.
    vars__.temp64_0.access().store((vars__.temp64_0.access().load()).shiftLeft((Data.valueOf(Type.CARD(6), 0).subtract(Data.zeroExtend((Type.CARD(6)), pos.access().load()))).subtract(size.access().load())));
    vars__.temp64_0.access().store((vars__.temp64_0.access().load()).shiftRight(Data.valueOf(Type.CARD(6), 0).subtract(size.access().load())));
    // rs is cut to its low size bits before the mask and the data are both shifted up by pos.
    vars__.temp64_3.access().store(((rs.access(pe__, vars__)).bitField(63, 0).load()).and((vars__.temp64_0.access().load())));
    vars__.temp64_0.access().store((vars__.temp64_0.access().load()).shiftLeft(pos.access().load()));
    vars__.temp64_3.access().store((vars__.temp64_3.access().load()).shiftLeft(pos.access().load()));
    // The field is cleared in the copy of rt, then the shifted source is ORed in; with pos 4 and
    // size 40, bits 43..4 take rs bits 39..0.
    vars__.temp64.access().store(((vars__.temp64.access().load()).and((vars__.temp64_0.access().load()).not())));
    vars__.temp64.access().store(((vars__.temp64.access().load()).or((vars__.temp64_3.access().load()))));
    (rt.access(pe__, vars__)).store(((vars__.temp64.access()).load()));
  }
}
