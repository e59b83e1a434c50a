/*
 * Models a store of a 16-bit segment register into memory at a segment:offset address. Info builds
 * the op from "seg_ovrd" and "src" (both RSEG16) and "dst" (MOFFS), and its "#root" shortcut
 * builds it wrapped in an instruction. init resets the shared mod and rm temporaries, then
 * initialises dst, and the other three methods call it first. action forms the address, stores src
 * as two bytes, executes dst and records a 3-byte size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

/**
 * Stores a register into the 16-bit memory operand at seg_ovrd:dst; the low byte is at the lower address.
 */
public final class mov_m16rseg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mov_m16rseg", mov_m16rseg.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", MOFFS.INFO);
      addArgument("src", RSEG16.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      IsaPrimitive dst = getArgument("dst", args);
      // src and seg_ovrd share the RSEG16 type but are separate arguments, so one segment can
      // address memory while another is stored.
      RSEG16 src = (RSEG16)getArgument("src", args);
      return new mov_m16rseg(seg_ovrd, dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mov_m16rseg", instruction.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", MOFFS.INFO);
      addArgument("src", RSEG16.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      IsaPrimitive dst = getArgument("dst", args);
      RSEG16 src = (RSEG16)getArgument("src", args);
      return new instruction(new mov_m16rseg(seg_ovrd, dst, src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final IsaPrimitive dst;
  public final RSEG16 src;

  public mov_m16rseg(RSEG16 seg_ovrd, IsaPrimitive dst, RSEG16 src)
  {
    this.seg_ovrd = seg_ovrd;
    this.dst = dst;
    this.src = src;
    addArgument("seg_ovrd", seg_ovrd);
    addArgument("dst", dst);
    addArgument("src", src);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    // mod and rm are shared TempVars fields; resetting them keeps this encoding free of values set
    // by an earlier primitive.
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    // dst.init follows the resets, so anything it stores into mod or rm replaces the zeros.
    dst.init(vars__);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("mov %s:%s, %s", seg_ovrd.text(vars__), dst.text(vars__), src.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // A single 0 bit and src's image sit between mod and rm, and dst's bits follow rm.
    return String.format("001%s11010001100%s0%s%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), src.image(vars__), vars__.rm.access().load().toString(), dst.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The base address is the segment zero-extended to addR and shifted left by 4; segment 0x2000
    // gives 0x20000.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // The low address is paired with src bits 7..0 and the next one with bits 15..8; src 0xB800
    // with base 0x20000 and dst 0x4 writes 0x00 to 0x20004 and 0xB8 to 0x20005.
    Location.concat(pe__.MEM.access(vars__.base.access().load().add(dst.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(dst.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).store(Location.concat(src.access(pe__, vars__).bitField(7, 0), src.access(pe__, vars__).bitField(15, 8)).load());
    // dst runs only after the store, so the address already used stays fixed.
    dst.execute(pe__, vars__);
    // The size of 3 is stored unconditionally, since this op never branches.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
