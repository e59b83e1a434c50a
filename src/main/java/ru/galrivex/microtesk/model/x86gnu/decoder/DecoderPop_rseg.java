/*
 * Decodes a 9-bit image into pop_rseg: the fixed bits 000, a 3-bit RSEG16 field, and the fixed
 * bits 111. The fixed bits sit on both sides of the register field. For that reason decode checks
 * the leading bits, then reads the register, then checks the trailing bits, and this order has to
 * follow the layout.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;
import ru.galrivex.microtesk.model.x86gnu.op.pop_rseg;

public final class DecoderPop_rseg extends DecoderItem 
{
  /**
   * Holds the one instance, which get() creates lazily.
   */
  private static DecoderPop_rseg instance = null;

  public static DecoderPop_rseg get() {
    if (null == instance) instance = new DecoderPop_rseg();
    return instance;
  }

  private DecoderPop_rseg() {
    // No pattern or mask is given here, so the fixed bits are checked only by the two matchNextOpc
    // calls in decode. Widths add up as 3 + 3 + 3 = 9.
    super(9, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    RSEG16 dst = null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    dst = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == dst) return null;
    // The trailing 111 is what sets this decoder apart from push_rseg, which ends in 110.
    if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3)))
      return null;

    return newResult(new pop_rseg(dst));
  }
}
