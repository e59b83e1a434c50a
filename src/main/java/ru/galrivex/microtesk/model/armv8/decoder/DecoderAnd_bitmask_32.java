/*
 * Decodes a 32-bit AND-with-bitmask image in two stages. It first checks a loose opcode pattern,
 * then passes the image to the shared DecoderAnd_bitmask_32n singleton, which checks the full
 * leading bits and reads every operand. The result from that decoder is copied into an
 * and_bitmask_32 op, leaving out its N field.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAnd_bitmask_32 extends DecoderItem
{
  private static DecoderAnd_bitmask_32 instance = null;

  public static DecoderAnd_bitmask_32 get()
  {
    if (null == instance)
      instance = new DecoderAnd_bitmask_32();

    return instance;
  }

  private DecoderAnd_bitmask_32()
  {
    // The mask fixes only string positions 3 to 8 ("100100"), while the nested decoder fixes all
    // nine leading positions, so an image can pass this check and still be rejected below.
    super(32, true, "00010010000000000000000000000000", "00011111100000000000000000000000"
        );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;
    ru.galrivex.fortress.data.types.bitvector.BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    ru.galrivex.microtesk.model.armv8.mode.REG_32 rd = null;
    ru.galrivex.microtesk.model.armv8.mode.REG_32 rn = null;
    ru.galrivex.microtesk.model.Immediate imms = null;
    ru.galrivex.microtesk.model.Immediate immr = null;
    ru.galrivex.microtesk.model.armv8.op.and_bitmask_32n and_bitmask_32n_instance = (ru.galrivex.microtesk.model.armv8.op.and_bitmask_32n) readNextPrimitive(image, DecoderAnd_bitmask_32n.get());
    if (null == and_bitmask_32n_instance)
      return null;
    // Only rd, rn, imms and immr are carried over; the nested op's N is dropped.
    rd = and_bitmask_32n_instance.rd;
    rn = and_bitmask_32n_instance.rn;
    imms = and_bitmask_32n_instance.imms;
    immr = and_bitmask_32n_instance.immr;

    return newResult(new ru.galrivex.microtesk.model.armv8.op.and_bitmask_32(rd, rn, imms, immr));
  }
}
