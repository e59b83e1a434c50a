/*
 * Models pushing a 16-bit word, read from memory at a segment-plus-offset address, onto the stack.
 * Info takes a segment register seg_ovrd and a MOFFS source but keeps src as a plain IsaPrimitive.
 * Its "#root" shortcut wraps the op in an instruction. init zeroes the shared tmp.mod and tmp.rm
 * and then initialises src; syntax, image and action call init first, so image reads mod and rm
 * after init has set them. action puts the segment base in tmp.base, lowers SP by 2, copies two
 * bytes from base+src to the stack, executes src and records an image size of 3.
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
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.MOFFS;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class push_m16 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "push_m16", push_m16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("src", MOFFS.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      // src is not cast, so any primitive stored under "src" is accepted. Only seg_ovrd must be an
      // RSEG16.
      final IsaPrimitive src = getArgument("src", args);
      return new push_m16(seg_ovrd, src);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "push_m16", instruction.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("src", MOFFS.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final IsaPrimitive src = getArgument("src", args);
      return new instruction(new push_m16(seg_ovrd, src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final IsaPrimitive src;

  /**
   * Unlike the OR ops, the source operand is held as IsaPrimitive, so this op relies only on the
   * methods that type offers.
   */
  public push_m16(RSEG16 seg_ovrd, IsaPrimitive src)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.seg_ovrd = seg_ovrd;
    this.src = src;
    addArgument("seg_ovrd", seg_ovrd);
    addArgument("src", src);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmp = (TempVars)tempVars;
    // mod and rm live in the shared TempVars, so init stores zero into them on every call. Without
    // this, image would emit whatever values they last held. Their widths are 2 and 3 bits.
    tmp.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    tmp.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    // src is initialised with the same tmp, after mod and rm have been zeroed.
    src.init(tmp);
  }

  public String syntax(TemporaryVariables tempVars)
  {
  final PE pe = null;
  final TempVars tmp = (TempVars)tempVars;
    init(tmp);
    return String.format("push %s:%s", seg_ovrd.text(tmp), src.text(tmp));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
  final PE pe = null;
  final TempVars tmp = (TempVars)tempVars;
    init(tmp);
    // The image is a fixed prefix, seg_ovrd's encoding, more fixed bits, mod, a fixed "110", rm,
    // and then src's image.
    return String.format("001%s11011111111%s110%s%s", seg_ovrd.image(tmp), tmp.mod.access().load().toString(), tmp.rm.access().load().toString(), src.image(tmp));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars tmp = (TempVars)tempVars;
    init(tmp);
    {
        // The base is seg_ovrd zero-extended to addR and shifted left by 4. For example, seg_ovrd
        // 0x2000 gives base 0x20000, so src 0x0100 reads the bytes at 0x20100 and 0x20101.
        tmp.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe, tmp).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
        // SP is lowered by 2 before either store, so the two bytes land at the new SP and SP+1.
        // For example, SP 0x0012 becomes 0x0010.
        pe.SP.access().store(pe.SP.access().load().subtract(Data.valueOf(TypeDefs.WORD, 2)));
        // The low byte is copied from base+src to SS*16 plus SP, with SP zero-extended. For
        // example, SS 0x1000 and SP 0x0010 give 0x10010.
        pe.MEM.access(Data.zeroExtend(TypeDefs.addR, pe.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe.SP.access().load()))).store(pe.MEM.access(tmp.base.access().load().add(src.access(pe, tmp).load())).load());
        // The byte at base+src+1 is copied to SP+1. Here 1 is added to SP as a WORD before zero
        // extension, while the source address adds 1 after extension, in addR.
        pe.MEM.access(Data.zeroExtend(TypeDefs.addR, pe.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, (pe.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 1))))))
            .store(pe.MEM.access(tmp.base.access().load().add(src.access(pe, tmp).load()).add(Data.valueOf(TypeDefs.addR, 1))).load());
        // src.execute runs after both copies, so nothing it changes is seen by the two reads
        // above.
        src.execute(pe, tmp);
        // Records an image size of 3, against 1 for push_rseg.
        tmp.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
  final PE pe = null;
  final TempVars tmp = (TempVars)tempVars;
  }
}
