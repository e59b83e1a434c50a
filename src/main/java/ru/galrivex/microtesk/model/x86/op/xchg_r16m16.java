/*
 * Exchanges a 16-bit register with a two-byte memory word. The address is seg_ovrd shifted left by
 * 4 plus the offset from src, and the word's bytes sit at that address and the next. action saves
 * the memory word in tmpw_op1, writes dst's value to memory, then copies tmpw_op1 into dst.
 * syntax, image and action call init first, which resets mod and rm and initialises src.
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
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

/**
 * Swaps a 16-bit register with the word at seg_ovrd:src.
 */
public final class xchg_r16m16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "xchg_r16m16", xchg_r16m16.class, null);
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
      // src is kept as a plain IsaPrimitive with no cast, though MOFFS.INFO is the kind registered
      // for it.
      IsaPrimitive src = getArgument("src", args);
      return new xchg_r16m16(seg_ovrd, dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "xchg_r16m16", instruction.class, null);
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
      return new instruction(new xchg_r16m16(seg_ovrd, dst, src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final R16 dst;
  public final IsaPrimitive src;

  public xchg_r16m16(RSEG16 seg_ovrd, R16 dst, IsaPrimitive src)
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
    // mod and rm are reset to zero before src.init, so image shows zeros unless src.init stores
    // other values.
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    src.init(vars__);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("xchg %s, %s:%s", dst.text(vars__), seg_ovrd.text(vars__), src.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The fixed bits are interleaved with the seg_ovrd image, mod, the dst image, rm and the src
    // image, in that order.
    return String.format("001%s11010000111%s%s%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), dst.image(vars__), vars__.rm.access().load().toString(), src.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The segment is zero-extended to addR before the shift. With a segment of 0x2000 and an
    // offset of 0x0010, the word's bytes are at 0x20010 and 0x20011.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // The inner concat joins the bytes at the address and the address plus one into 16 bits. The
    // outer concat rebuilds that value with bits 7..0 and 15..8 in swapped positions before it is
    // loaded.
    vars__.tmpw_op1.access().store(Location.concat(Location.concat(pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).bitField(7, 0), Location.concat(pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).bitField(15, 8)).load());
    // The store goes through the same reordered view as the load, so the word is written back with
    // the byte order it was read in. It must follow the save into tmpw_op1, or the old memory word
    // would be lost.
    Location.concat(Location.concat(pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).bitField(7, 0), Location.concat(pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).bitField(15, 8)).store(dst.access(pe__, vars__).load());
    // dst takes the saved memory word only now, because its old value was needed for the store to
    // memory.
    dst.access(pe__, vars__).store(vars__.tmpw_op1.access().load());
    // src's own action runs after both stores.
    src.execute(pe__, vars__);
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
