/*
 * Models a 16-bit load from a segment-relative memory offset into a 16-bit register. The Info
 * classes build it from a segment register, a destination register and a MOFFS source. init zeroes
 * the mod and rm temporaries and initialises the source. syntax, image and action each call init
 * first, so the shared TempVars hold these fields before anything reads them. action forms a
 * linear address from the segment and the offset and copies two consecutive bytes into the
 * register.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.MOFFS;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;

public final class mov_r16m16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mov_r16m16", mov_r16m16.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R16.INFO);
      addArgument("src", MOFFS.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      R16 dst = (R16)getArgument("dst", args);
      IsaPrimitive src = getArgument("src", args);

      return new mov_r16m16(seg_ovrd, dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mov_r16m16", instruction.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R16.INFO);
      addArgument("src", MOFFS.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      R16 dst = (R16)getArgument("dst", args);
      IsaPrimitive src = getArgument("src", args);

      return new instruction(new mov_r16m16(seg_ovrd, dst, src));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final RSEG16 seg_ovrd;
  public final R16 dst;
  public final IsaPrimitive src;

  public mov_r16m16(RSEG16 seg_ovrd, R16 dst, IsaPrimitive src) {
    this.seg_ovrd = seg_ovrd;
    this.dst = dst;
    this.src = src;

    addArgument("seg_ovrd", seg_ovrd);
    addArgument("dst", dst);
    addArgument("src", src);
  }

  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    // image reads mod and rm back from vars__, so these stores must come before encoding; without
    // them, whatever an earlier call left in TempVars would be emitted instead.
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));

    src.init(vars__);
  }

  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    return String.format("mov %s, word%s", dst.text(vars__), src.text(vars__));
  }

  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // The layout is "001", the segment operand bits, a fixed eleven-bit run, mod, the dst bits,
    // rm, and then the src bits.
    return String.format("001%s11010001011%s%s%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), dst.image(vars__), vars__.rm.access().load().toString(), src.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // The segment value is zero-extended to addR and shifted left by 4, so segment 0x1000 gives
    // base 0x10000; the base is stored in TempVars because the next line reads it twice.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // This reads MEM at base+src and at base+src+1. Because both concatenations list their parts
    // in matching order, the first byte goes to bits 7..0 and the second to bits 15..8. For
    // example, base 0x10000 with offset 0x0020 puts the byte at 0x10020 in the low half and the
    // byte at 0x10021 in the high half.
    Location.concat(new Location[]{dst.access(pe__, vars__).bitField(7, 0), dst.access(pe__, vars__).bitField(15, 8)}).store(Location.concat(new Location[]{pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))}));

    // The source's own action runs only after the load has used its offset.
    src.execute(pe__, vars__);
    // This instruction always records a size of 3, regardless of the operands.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
