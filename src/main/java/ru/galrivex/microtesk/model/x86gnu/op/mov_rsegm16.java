/*
 * Models a 16-bit load from memory into a segment register, with the address built from a second
 * segment register and an offset. The Info classes, init and the order of calls follow the byte
 * memory load. init zeroes mod and rm and initialises src, and syntax, image and action call it
 * first. action reads two consecutive bytes at the address and places them in the low and high
 * halves of dst, then runs src's execute.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.MOFFS;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;

/**
 * Loads a register from the 16-bit memory operand at seg_ovrd:src; the low byte is at the lower address.
 */
public final class mov_rsegm16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mov_rsegm16", mov_rsegm16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", RSEG16.INFO);
      addArgument("src", MOFFS.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      RSEG16 dst = (RSEG16)getArgument("dst", args);
      // src is left uncast, so any primitive under "src" is accepted, although Info registers it
      // as MOFFS.
      IsaPrimitive src = getArgument("src", args);
      return new mov_rsegm16(seg_ovrd, dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mov_rsegm16", instruction.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", RSEG16.INFO);
      addArgument("src", MOFFS.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      RSEG16 dst = (RSEG16)getArgument("dst", args);
      IsaPrimitive src = getArgument("src", args);
      return new instruction(new mov_rsegm16(seg_ovrd, dst, src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final RSEG16 dst;
  public final IsaPrimitive src;

  public mov_rsegm16(RSEG16 seg_ovrd, RSEG16 dst, IsaPrimitive src)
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
    // These resets feed the mod and rm fields read by image straight after init, and src.init can
    // still overwrite them.
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    src.init(vars__);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Output is the segment, a colon and the offset, followed by the destination, with the source
    // first as in GNU order.
    return String.format("mov %s:%s, %s", seg_ovrd.text(vars__), src.text(vars__), dst.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The fields are segment image, mod, dst image, rm and the offset image, set between fixed
    // bits that differ from the byte load's only inside the middle constant.
    return String.format("001%s11010001110%s%s%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), dst.image(vars__), vars__.rm.access().load().toString(), src.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // base is the segment value zero-extended to addR and shifted left by 4. For example, segment
    // 0x2000 gives 0x20000.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // dst bits 7..0 pair with the byte at base plus offset, and bits 15..8 with the byte at that
    // address plus 1. The pairing is by position, since both concatenations list the parts in the
    // same order. For example, 0x34 at a and 0x12 at a+1 give dst 0x1234.
    Location.concat(dst.access(pe__, vars__).bitField(7, 0), dst.access(pe__, vars__).bitField(15, 8)).store(Location.concat(pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).load());
    // src.execute runs after both bytes are read, so any change it makes cannot shift the two
    // addresses.
    src.execute(pe__, vars__);
    // Leaves 3 in instruction_image_size, as the byte memory load does.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
