/*
 * Decodes the full 32-bit ANDS-with-bitmask encoding with 32-bit registers. After the whole-image
 * opcode check it reads a lix primitive carrying N, imms and immr, then rn and rd through
 * DecoderREG_32, and builds an ands_bitmask_32n op. It is used directly and also as the nested
 * step of DecoderAnds_bitmask_32.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAnds_bitmask_32n extends DecoderItem
{
  private static DecoderAnds_bitmask_32n instance = null;

  public static DecoderAnds_bitmask_32n get()
  {
    if (null == instance)
      instance = new DecoderAnds_bitmask_32n();

    return instance;
  }

  private DecoderAnds_bitmask_32n()
  {
    // All nine leading string positions are fixed (011100100), including the three that the
    // wrapper decoder's mask leaves open.
    super(32, true, "01110010000000000000000000000000", "11111111100000000000000000000000"
        );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;
    ru.galrivex.fortress.data.types.bitvector.BitVector image = img.field(0, getMaxImageSize() - 1);
    // Rewinds the read position so the reads start at the beginning of the image, because the
    // single shared instance is reused across calls.
    resetPosition();

    ru.galrivex.microtesk.model.armv8.mode.REG_32 rd = null;
    ru.galrivex.microtesk.model.armv8.mode.REG_32 rn = null;
    ru.galrivex.microtesk.model.Immediate N = null;
    ru.galrivex.microtesk.model.Immediate imms = null;
    ru.galrivex.microtesk.model.Immediate immr = null;
    ru.galrivex.microtesk.model.armv8.op.lix lix_instance = (ru.galrivex.microtesk.model.armv8.op.lix) readNextPrimitive(image, DecoderLix.get());
    if (null == lix_instance)
      return null;
    N = lix_instance.N_in;
    imms = lix_instance.imms_in;
    immr = lix_instance.immr_in;
    // rn is read before rd, following the encoding order rather than the constructor order.
    rn = (ru.galrivex.microtesk.model.armv8.mode.REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn)
      return null;
    rd = (ru.galrivex.microtesk.model.armv8.mode.REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rd)
      return null;

    return newResult(new ru.galrivex.microtesk.model.armv8.op.ands_bitmask_32n(rd, rn, N, imms, immr));
  }
}
