/*
 * Replaces a field of register rt with the low size bits of rs. pos and size are both 6-bit
 * immediates, so the field may start above bit 31. After a bounds check on the field, action
 * builds a mask of size low ones in temp64_0, masks rs into temp64_3, shifts both up by pos and
 * merges them into a copy of rt in temp64 before writing it back. Info and its "#root" shortcut
 * construct it from a named map, and the shortcut wraps it in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.math.BigInteger;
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

public final class dinsu extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dinsu", dinsu.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("pos", Type.CARD(6));
      addArgument("size", Type.CARD(6));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate pos = (Immediate) getArgument("pos", args);
      final Immediate size = (Immediate) getArgument("size", args);
      return new dinsu(rt, rs, pos, size);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dinsu", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("pos", Type.CARD(6));
      addArgument("size", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate pos = (Immediate) getArgument("pos", args);
      final Immediate size = (Immediate) getArgument("size", args);
      return new instruction(new dinsu(rt, rs, pos, size));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rs;
  public final Immediate pos;
  public final Immediate size;

  /**
   * The type checks on pos and size run only with assertions enabled.
   */
  public dinsu(final R rt, final R rs, final Immediate pos, final Immediate size) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    assert Type.CARD(6).equals(pos.getType());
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
    return String.format("dinsu %s, %s, %d, %d", rt.syntax(vars__), rs.syntax(vars__), pos.access().load().bigIntegerValue(), size.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Both fields are cut to 5 bits after subtracting 33 and 32. For pos 40 and size 8, the third
    // slot holds 40 + 8 - 33 = 15 and the fourth holds 40 - 32 = 8.
    return String.format("011111%5s%5s%5s%5s000110", rs.image(vars__), rt.image(vars__), Data.coerce(Type.CARD(5), pos.access().load().add(Data.zeroExtend((Type.CARD(6)), size.access().load())).subtract(Data.valueOf(Type.CARD(6), 33))).toString(), Data.coerce(Type.CARD(5), pos.access().load().subtract(Data.valueOf(Type.CARD(6), 32))).toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The unpredicted handler is called when the top bit pos + size - 1 falls below pos, as with
    // size 0.
    if (pos.access().load().compareTo(pos.access().load().add(Data.zeroExtend((Type.CARD(6)), size.access().load())).subtract(Data.valueOf(Type.CARD(6), 1))) > 0) {
      Execution.unpredicted();
    }
    vars__.temp64.access().store(((rt.access(pe__, vars__)).bitField(63, 0).load()));
    vars__.temp64_0.access().store(Data.valueOf(TypeDefs.DWORD, new BigInteger("ffffffffffffffff", 16)));
    // The shift amount 64 - size is formed in 7 bits because 64 does not fit in 6; size 8 shifts
    // the 64 ones right by 56, leaving 0xFF.
    vars__.temp64_0.access().store((vars__.temp64_0.access().load()).shiftRight(Data.valueOf(Type.CARD(7), 64).subtract(Data.zeroExtend((Type.CARD(7)), size.access().load()))));
    // Only the low size bits of rs survive, and mask and data then move up to pos together.
    vars__.temp64_3.access().store(((rs.access(pe__, vars__)).bitField(63, 0).load()).and((vars__.temp64_0.access().load())));
    vars__.temp64_0.access().store((vars__.temp64_0.access().load()).shiftLeft(pos.access().load()));
    vars__.temp64_3.access().store((vars__.temp64_3.access().load()).shiftLeft(pos.access().load()));
    // The field is cleared in the copy of rt and the shifted source is ORed in; with pos 40 and
    // size 8, bits 47..40 of rt become rs bits 7..0.
    vars__.temp64.access().store(((vars__.temp64.access().load()).and((vars__.temp64_0.access().load()).not())));
    vars__.temp64.access().store(((vars__.temp64.access().load()).or((vars__.temp64_3.access().load()))));
    (rt.access(pe__, vars__)).store(((vars__.temp64.access()).load()));
  }
}
