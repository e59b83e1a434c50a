/*
 * Models a 16-bit load from memory into a 16-bit register. The address is formed from an RSEG16
 * segment register and a MOFFS offset. Info and its "#root" shortcut Info_instruction build either
 * the bare operation or an instruction wrapping it, from a map holding seg_ovrd, dst and src. init
 * resets the shared mod and rm temporaries to 0 and initialises src; syntax, image and action each
 * call it first, so image always reads freshly set values. action derives a base from the segment,
 * reads two consecutive memory bytes into dst, runs src's execute and records a size of 3.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mov_r16m16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mov_r16m16", mov_r16m16.class, null);

      // The arguments are declared in this order: the segment register, the destination register,
      // then the memory offset.
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R16.INFO);
      addArgument("src", MOFFS.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      // These casts require the map to hold an RSEG16 and an R16 under these names; an entry of
      // another type throws ClassCastException.
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", _arguments);
      final R16 dst = (R16) getArgument("dst", _arguments);
      final IsaPrimitive src = getArgument("src", _arguments);

      return new mov_r16m16(seg_ovrd, dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      // This matches Info's arguments, but the produced class is instruction, so its create wraps
      // the new operation.
      super(IsaPrimitiveKind.OP, "mov_r16m16", instruction.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R16.INFO);
      addArgument("src", MOFFS.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", _arguments);
      final R16 dst = (R16) getArgument("dst", _arguments);
      final IsaPrimitive src = getArgument("src", _arguments);

      return new instruction(new mov_r16m16(seg_ovrd, dst, src));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public mov_r16m16(RSEG16 _seg_ovrd, R16 _dst, IsaPrimitive _src)
  {
    modifier = Primitive.Modifier.NORMAL;

    seg_ovrd = _seg_ovrd;
    dst = _dst;
    src = _src;

    addArgument("seg_ovrd", _seg_ovrd);
    addArgument("dst", _dst);
    addArgument("src", _src);
  }

  @Override
  public void init(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

                  // mod and rm live in the shared TempVars, so each init call sets them back to 0
                  // before image embeds their string forms.
                  tvs.mod.access().store(Data.valueOf(Type.CARD(2), 0));
                tvs.rm.access().store(Data.valueOf(Type.CARD(3), 0));
              // Because src is initialised here, every caller of this init also prepares the
              // offset operand.
              src.init(tvs);
  }

  @Override
  public String syntax(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

    init(tvs);

    // The text shows dst and then the offset, the offset preceded by a word size marker; seg_ovrd
    // does not appear in it.
    return String.format
    (
      "mov %s, word%s",
      dst.text(tvs),
      src.text(tvs)
    );
  }

  @Override
  public String image(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

    init(tvs);

    // Bit layout: a fixed 3-bit head, seg_ovrd's image, fixed opcode bits, then mod, dst, rm and
    // finally src's image, in that order.
    return String.format
    (
      "001%s11010001011%s%s%s%s",
      seg_ovrd.image(tvs),
      tvs.mod.access().load().toString(),
      dst.image(tvs),
      tvs.rm.access().load().toString(),
      src.image(tvs)
    );
  }

  @Override
  public void action(ProcessingElement _pe, TemporaryVariables _tvs)
  {
    final PE pe = (PE) _pe;
    final TempVars tvs = (TempVars) _tvs;

    init(tvs);

                  // The base is the segment value zero-extended to addR and shifted left by 4, so
                  // a segment of 0x0010 gives a base of 0x0100.
                  tvs.base.access().store((Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe, tvs).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4))));

                // The address is base plus offset, for example 0x0100 + 0x0020 = 0x0120. Both
                // concatenations have the same 8+8 layout, so dst bits 7..0 pair with the byte at
                // 0x0120 and bits 15..8 with the byte at 0x0121.
                Location.concat(dst.access(pe, tvs).bitField(7, 0), dst.access(pe, tvs).bitField(15, 8)).store(Location.concat(pe.MEM.access(tvs.base.access().load().add(src.access(pe, tvs).load())), pe.MEM.access(tvs.base.access().load().add(src.access(pe, tvs).load()).add(Data.valueOf(TypeDefs.addR, 1)))));

              // src.execute runs only after the memory read has already used src's offset value.
              src.execute(pe, tvs);

              // An image size of 3 is recorded every time, since this operation has no branch
              // path.
              tvs.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }

  public void decode(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

  }

  /**
   * Segment register that supplies the base address; it is used in the image and in action.
   */
  public final RSEG16 seg_ovrd;
  public final R16 dst;
  /**
   * Offset operand, typed loosely because Info passes it on without a cast.
   */
  public final IsaPrimitive src;
}
