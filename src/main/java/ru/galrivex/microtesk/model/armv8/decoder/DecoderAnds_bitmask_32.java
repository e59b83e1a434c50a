/*
 * Decodes a 32-bit ANDS-with-bitmask image in two stages. After a loose opcode check it delegates
 * to the shared DecoderAnds_bitmask_32n, which does the full match and operand reads, then copies
 * rd, rn, imms and immr into an ands_bitmask_32 op without N.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAnds_bitmask_32 extends DecoderItem
{
  private static DecoderAnds_bitmask_32 instance = null;

  public static DecoderAnds_bitmask_32 get()
  {
    if (null == instance)
      instance = new DecoderAnds_bitmask_32();

    return instance;
  }

  private DecoderAnds_bitmask_32()
  {
    // These strings are identical to the ones in DecoderAnd_bitmask_32, so this check cannot tell
    // AND from ANDS; the nested decoder's leading bits (011 here, 000 for AND) decide.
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
    ru.galrivex.microtesk.model.armv8.op.ands_bitmask_32n ands_bitmask_32n_instance = (ru.galrivex.microtesk.model.armv8.op.ands_bitmask_32n) readNextPrimitive(image, DecoderAnds_bitmask_32n.get());
    // A null here means the nested decoder rejected the image, and the whole decode returns null.
    if (null == ands_bitmask_32n_instance)
      return null;
    rd = ands_bitmask_32n_instance.rd;
    rn = ands_bitmask_32n_instance.rn;
    imms = ands_bitmask_32n_instance.imms;
    immr = ands_bitmask_32n_instance.immr;

    return newResult(new ru.galrivex.microtesk.model.armv8.op.ands_bitmask_32(rd, rn, imms, immr));
  }
}
