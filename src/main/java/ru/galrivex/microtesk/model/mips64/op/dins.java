/*
 * Replaces a bit field of register rt with the low bits of rs. The field is size bits wide and
 * starts at bit pos, both 5-bit immediates, and it is confined to rt's low 32 bits. action builds
 * a 32-bit mask in temp1 and the shifted source bits in temp3, widens the mask into temp64_1, and
 * merges them into a copy of rt held in temp64 before writing it back. Info and its "#root"
 * shortcut build the op from a named map, and the shortcut wraps it in an instruction.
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

public final class dins extends IsaPrimitive {

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dins", dins.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("pos", Type.CARD(5));
      addArgument("size", Type.CARD(5));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate pos = (Immediate) getArgument("pos", args);
      final Immediate size = (Immediate) getArgument("size", args);
      return new dins(rt, rs, pos, size);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dins", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("pos", Type.CARD(5));
      addArgument("size", Type.CARD(5));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate pos = (Immediate) getArgument("pos", args);
      final Immediate size = (Immediate) getArgument("size", args);
      return new instruction(new dins(rt, rs, pos, size));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final R rs;
  public final Immediate pos;
  public final Immediate size;

  public dins(final R rt, final R rs, final Immediate pos, final Immediate size) {
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    assert Type.CARD(5).equals(pos.getType());
    assert Type.CARD(5).equals(size.getType());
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
    return String.format("dins %s, %s, %d, %d", rt.syntax(vars__), rs.syntax(vars__), pos.access().load().bigIntegerValue(), size.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The third slot holds pos + size - 1, the field's top bit, and the fourth holds pos; for pos
    // 4 and size 8 these are 11 and 4.
    return String.format("011111%5s%5s%5s%5s000111", rs.image(vars__), rt.image(vars__), pos.access().load().add(size.access().load()).subtract(Data.valueOf(Type.CARD(5), 1)).toString(), pos.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The unpredicted handler is called when the top bit pos + size - 1 is below pos, as with size
    // 0, where pos 4 gives 3.
    if (pos.access().load().compareTo(pos.access().load().add(size.access().load()).subtract(Data.valueOf(Type.CARD(5), 1))) > 0) {
      Execution.unpredicted();
    }
    vars__.temp64.access().store(((rt.access(pe__, vars__)).bitField(63, 0).load()));
    vars__.temp1.access().store(Data.valueOf(TypeDefs.WORD, 4294967295L));
    // temp1 starts as 32 ones and is shifted left by 0 - pos - size, then right by 0 - size, both
    // in 5-bit unsigned arithmetic. This leaves exactly size low ones: pos 4 and size 8 give
    // shifts of 20 and 24 and a mask of 0xFF.
    vars__.temp1.access().store((vars__.temp1.access().load()).shiftLeft((Data.valueOf(Type.CARD(5), 0).subtract(pos.access().load())).subtract(size.access().load())));
    vars__.temp1.access().store((vars__.temp1.access().load()).shiftRight(Data.valueOf(Type.CARD(5), 0).subtract(size.access().load())));
    // Only the low size bits of rs's lower word are kept, before both mask and data are moved up
    // to pos.
    vars__.temp3.access().store(((rs.access(pe__, vars__)).bitField(31, 0).load()).and((vars__.temp1.access().load())));
    vars__.temp1.access().store((vars__.temp1.access().load()).shiftLeft(pos.access().load()));
    vars__.temp3.access().store((vars__.temp3.access().load()).shiftLeft(pos.access().load()));
    // temp64_1 is zeroed first so that, once the mask is copied into bits 31..0, the upper half
    // stays clear and rt's bits 63..32 survive the merge.
    vars__.temp64_1.access().store(Data.valueOf(TypeDefs.DWORD, 0));
    (vars__.temp64_1.access()).bitField(31, 0).store((vars__.temp1.access()).bitField(31, 0).load());
    // The field is cleared, then the zero-extended source bits are ORed in. With pos 4 and size 8,
    // rt bits 11..4 become rs bits 7..0, and every other bit of rt is kept.
    vars__.temp64.access().store(((vars__.temp64.access().load()).and((vars__.temp64_1.access().load()).not())));
    vars__.temp64.access().store(((vars__.temp64.access().load()).or(Data.zeroExtend((TypeDefs.DWORD), vars__.temp3.access().load()))));
    (rt.access(pe__, vars__)).store(((vars__.temp64.access()).load()));
  }
}
