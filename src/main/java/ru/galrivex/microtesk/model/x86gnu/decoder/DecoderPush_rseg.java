/*
 * Decodes a 9-bit image into push_rseg: the fixed bits 000, a 3-bit RSEG16 source, and the fixed
 * bits 110. Its layout is the same as pop_rseg's, and only the trailing bits differ. decode
 * matches the prefix, reads the register, and then matches the suffix. Each step returns null if
 * it fails.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;
import ru.galrivex.microtesk.model.x86gnu.op.push_rseg;

public final class DecoderPush_rseg extends DecoderItem 
{
  /**
   * Holds the one instance, which get() creates lazily.
   */
  private static DecoderPush_rseg instance = null;

  public static DecoderPush_rseg get() {
    if (null == instance) instance = new DecoderPush_rseg();
    return instance;
  }

  private DecoderPush_rseg() {
    // With no pattern or mask passed here, the opcode bits are checked only in decode. The total
    // is 3 + 3 + 3 = 9.
    super(9, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    RSEG16 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    src = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == src) return null;
    // This suffix check comes after the register read because the 110 bits follow the register
    // field.
    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;

    return newResult(new push_rseg(src));
  }
}
