/*
 * Models a 16-bit load from memory into a register, with the address formed from a segment
 * register and an offset operand. Info and Info_instruction take seg_ovrd, dst and src and build
 * the op either alone or wrapped in an instruction. init stores the mod and rm temporaries that
 * image reads, so syntax, image and action each call it first. action computes the segmented
 * address, copies two bytes into dst, then runs src's own behaviour.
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
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;


public final class mov_r16m16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mov_r16m16", mov_r16m16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R16.INFO);
      addArgument("src", MOFFS.INFO);

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      R16 dst = (R16)getArgument("dst", args);
      IsaPrimitive src = getArgument("src", args);

      return new mov_r16m16(seg_ovrd, dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mov_r16m16", ru.galrivex.microtesk.model.x86gnu.op.instruction.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R16.INFO);
      addArgument("src", MOFFS.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      R16 dst = (R16)getArgument("dst", args);
      IsaPrimitive src = getArgument("src", args);
      return new ru.galrivex.microtesk.model.x86gnu.op.instruction(new mov_r16m16(seg_ovrd, dst, src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final R16 dst;
  public final IsaPrimitive src;

  public mov_r16m16(RSEG16 seg_ovrd, R16 dst, IsaPrimitive src)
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
    // mod and rm are written as zero in 2-bit and 3-bit widths for image to print, and src.init
    // then runs the operand's own setup.
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    src.init(vars__);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("mov %s, %s", src.text(vars__), dst.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Order of the bit string: a fixed prefix, the segment register's image, more fixed bits, mod,
    // dst, rm, then src's image.
    return String.format("001%s11010001011%s%s%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), dst.image(vars__), vars__.rm.access().load().toString(), src.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // base is the segment value zero-extended to addR and shifted left by 4; a segment of 0x1234
    // gives a base of 0x12340.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // Each dst byte is paired with a memory byte in the same position: bits 7..0 with MEM at base
    // + src and bits 15..8 with MEM at base + src + 1. With base 0x12340 and src 0x10, the bytes
    // come from 0x12350 and 0x12351.
    Location.concat(dst.access(pe__, vars__).bitField(7, 0), dst.access(pe__, vars__).bitField(15, 8)).store(Location.concat(pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))));
    // src executes only after its value has been used for both addresses.
    src.execute(pe__, vars__);
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
