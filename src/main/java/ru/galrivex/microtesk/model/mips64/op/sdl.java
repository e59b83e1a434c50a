/*
 * Models the sdl instruction. Info and its "#root" shortcut Info_instruction build it from an
 * argument map, bare or wrapped in instruction, and syntax and image render it. action puts the
 * effective address into the shared temp64 temporary. It then writes the high bytes of rt into the
 * low bits of one doubleword of pe.MEM and leaves that doubleword's other bytes unchanged.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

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

/**
 * Store doubleword left: stores the most significant bytes of rt, from the byte at base + offset
 * down to the start of its aligned doubleword.
 */
public final class sdl extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sdl", sdl.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new sdl(rt, offset, base);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sdl", instruction.class, null);
      addArgument("rt", R.INFO);
      addArgument("offset", TypeDefs.SHORT);
      addArgument("base", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final R base = (R) getArgument("base", args);
      return new instruction(new sdl(rt, offset, base));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;
  public final Immediate offset;
  public final R base;

  public sdl(final R rt, final Immediate offset, final R base) {
    assert R.INFO.isSupported(rt);
    assert TypeDefs.SHORT.equals(offset.getType());
    assert R.INFO.isSupported(base);
    this.rt = rt;
    this.offset = offset;
    this.base = base;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("sdl %s, %d(%s)", rt.syntax(vars__), offset.access().load().bigIntegerValue(), base.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("101100%5s%5s%16s", base.image(vars__), rt.image(vars__), offset.access().load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The 16-bit offset is sign-extended to 64 bits before the add, so base 0x1000 with offset -8
    // gives 0x0FF8. temp64 must be written first because both reads below take their bit fields
    // from it.
    vars__.temp64.access().store(base.access(pe__, vars__).load().add(Data.signExtend(TypeDefs.DWORD, offset.access().load())));
    // b is the byte of the address inside its doubleword.
    final int b = vars__.temp64.access().bitField(2, 0).load().bigIntegerValue().intValue();
    // With wordBase 0 the bit ranges below are counted from bit 0 of the doubleword.
    final int wordBase = 0;
    // Bits 35..3 pick the doubleword, so address bits above 35 never change which doubleword is
    // written, and bits 2..0 only set b.
    final Location word = pe__.MEM.access(vars__.temp64.access().bitField(35, 3).load());
    // b+1 bytes move: word bits 8(b+1)-1..0 take rt bits 63..64-8(b+1). For b = 2, word bits 23..0
    // get rt bits 63..40; for b = 7 all 64 bits are copied; bits above the range keep their old
    // contents.
    word.bitField(wordBase + 8 * (b + 1) - 1, wordBase).store(rt.access(pe__, vars__).bitField(63, 64 - 8 * (b + 1)).load());
  }
}
