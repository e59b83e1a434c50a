/*
 * Models an 8-bit load from memory into an 8-bit register. The address is formed from an RSEG16
 * segment register and a MOFFS offset. Info and its "#root" shortcut Info_instruction create the
 * bare operation or an instruction wrapping it, using seg_ovrd, dst and src from an argument map.
 * init sets the shared mod and rm temporaries to 0 and initialises src, and syntax, image and
 * action all call it first. action builds a base from the segment, reads one memory byte at base
 * plus offset into dst, runs src's execute and records a size of 3.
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
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mov_r8m8 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mov_r8m8", mov_r8m8.class, null);

      // The arguments are declared in this order: the segment register, the 8-bit destination,
      // then the memory offset.
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R8.INFO);
      addArgument("src", MOFFS.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      // The casts require an RSEG16 and an R8 under these names; any other type throws
      // ClassCastException.
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", _arguments);
      final R8 dst = (R8) getArgument("dst", _arguments);
      final IsaPrimitive src = getArgument("src", _arguments);

      return new mov_r8m8(seg_ovrd, dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      // Same arguments as Info, but the produced class is instruction, so its create wraps the new
      // operation.
      super(IsaPrimitiveKind.OP, "mov_r8m8", instruction.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("dst", R8.INFO);
      addArgument("src", MOFFS.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments)
    {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", _arguments);
      final R8 dst = (R8) getArgument("dst", _arguments);
      final IsaPrimitive src = getArgument("src", _arguments);

      return new instruction(new mov_r8m8(seg_ovrd, dst, src));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public mov_r8m8(RSEG16 _seg_ovrd, R8 _dst, IsaPrimitive _src)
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

                  // mod and rm are shared TempVars, so every init call resets both to 0 before
                  // image reads them.
                  tvs.mod.access().store(Data.valueOf(Type.CARD(2), 0));
                tvs.rm.access().store(Data.valueOf(Type.CARD(3), 0));
              // Initialising src here means every caller of this init also prepares the offset
              // operand.
              src.init(tvs);
  }

  @Override
  public String syntax(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

    init(tvs);

    // The text is the register, then the segment and the offset joined by a colon.
    return String.format
    (
      "mov %s, %s:%s",
      dst.text(tvs),
      seg_ovrd.text(tvs),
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
    // src's image, in that order.
    return String.format
    (
      "001%s11010001010%s%s%s%s",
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
                  // a segment of 0x0020 gives a base of 0x0200.
                  tvs.base.access().store((Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe, tvs).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4))));

                // Reads the single byte at base plus offset, for example 0x0200 + 0x0005 = 0x0205,
                // and stores it into dst.
                dst.access(pe, tvs).store(pe.MEM.access(tvs.base.access().load().add(src.access(pe, tvs).load())).load());

              // src.execute runs only after its offset has been used for the read.
              src.execute(pe, tvs);

              // Every execution records an image size of 3, since there is no alternative path.
              tvs.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }

  public void decode(TemporaryVariables _tvs)
  {
    final PE pe = null;
    final TempVars tvs = (TempVars) _tvs;

  }

  /**
   * Segment register that supplies the base, shown in both syntax and image.
   */
  public final RSEG16 seg_ovrd;
  public final R8 dst;
  /**
   * Offset operand, kept as IsaPrimitive because Info passes it without a cast.
   */
  public final IsaPrimitive src;
}
