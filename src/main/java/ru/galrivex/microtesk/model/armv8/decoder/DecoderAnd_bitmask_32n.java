/*
 * Decodes the full 32-bit AND-with-bitmask encoding with 32-bit registers. After the whole-image
 * opcode check it reads, in order, a lix primitive holding N, imms and immr, then rn, then rd, and
 * builds an and_bitmask_32n op. DecoderAnd_bitmask_32 reaches it through get() as a nested step,
 * and any null along the way makes decode return null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAnd_bitmask_32n extends DecoderItem
{
  private static DecoderAnd_bitmask_32n instance = null;

  /**
   * Created on the first call and reused after that, so this decoder and every caller, including
   * DecoderAnd_bitmask_32, share one instance.
   */
  public static DecoderAnd_bitmask_32n get()
  {
    if (null == instance)
      instance = new DecoderAnd_bitmask_32n();

    return instance;
  }

  private DecoderAnd_bitmask_32n()
  {
    super(32, true, "00010010000000000000000000000000", "11111111100000000000000000000000"
        );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;
    ru.galrivex.fortress.data.types.bitvector.BitVector image = img.field(0, getMaxImageSize() - 1);
    // Rewinds the read position so the reads below start at the beginning of the image, whatever
    // an earlier decode on this shared instance left behind.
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
    // rn is read before rd because fields are consumed in their encoding order, not in the
    // constructor's argument order.
    rn = (ru.galrivex.microtesk.model.armv8.mode.REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rn)
      return null;
    rd = (ru.galrivex.microtesk.model.armv8.mode.REG_32) readNextPrimitive(image, DecoderREG_32.get());
    if (null == rd)
      return null;

    return newResult(new ru.galrivex.microtesk.model.armv8.op.and_bitmask_32n(rd, rn, N, imms, immr));
  }
}
