/*
 * Decodes the 64-bit ANDS-with-bitmask encoding in a single stage. After the opcode check it reads
 * a lix primitive for N, imms and immr, then rn and rd as 64-bit REG operands, and builds an
 * ands_bitmask op that keeps N. Any null read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderAnds_bitmask extends DecoderItem
{
  private static DecoderAnds_bitmask instance = null;

  public static DecoderAnds_bitmask get()
  {
    if (null == instance)
      instance = new DecoderAnds_bitmask();

    return instance;
  }

  private DecoderAnds_bitmask()
  {
    // Nine leading string positions are fixed (111100100); unlike the 32-bit form, no wrapper
    // decoder delegates to this one.
    super(32, true, "11110010000000000000000000000000", "11111111100000000000000000000000"
        );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;
    ru.galrivex.fortress.data.types.bitvector.BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    ru.galrivex.microtesk.model.armv8.mode.REG rd = null;
    ru.galrivex.microtesk.model.armv8.mode.REG rn = null;
    ru.galrivex.microtesk.model.Immediate N = null;
    ru.galrivex.microtesk.model.Immediate imms = null;
    ru.galrivex.microtesk.model.Immediate immr = null;
    // The lix primitive comes first because it covers the fields that precede the registers in the
    // image; its three inputs are copied out before the register reads move the position on.
    ru.galrivex.microtesk.model.armv8.op.lix lix_instance = (ru.galrivex.microtesk.model.armv8.op.lix) readNextPrimitive(image, DecoderLix.get());
    if (null == lix_instance)
      return null;
    N = lix_instance.N_in;
    imms = lix_instance.imms_in;
    immr = lix_instance.immr_in;
    rn = (ru.galrivex.microtesk.model.armv8.mode.REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rn)
      return null;
    rd = (ru.galrivex.microtesk.model.armv8.mode.REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd)
      return null;

    return newResult(new ru.galrivex.microtesk.model.armv8.op.ands_bitmask(rd, rn, N, imms, immr));
  }
}
