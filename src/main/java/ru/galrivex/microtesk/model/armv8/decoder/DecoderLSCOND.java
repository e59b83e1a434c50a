/*
 * Recognizes the 4-bit pattern 1001 and yields an LSCOND mode that has no operands. The mask 1111
 * fixes every bit, so no field is read.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.LSCOND;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLSCOND extends DecoderItem
{
  private static DecoderLSCOND instance = null;
  public static DecoderLSCOND get()
  {
    if (null == instance) instance = new DecoderLSCOND();
    return instance;
  }

  private DecoderLSCOND()
  {
    super(4, true, "1001", "1111");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();

    // These four opcode bits use up the whole image. Any other value returns null; for example,
    // 1011 fails here.
    if (!this.matchNextOpc(image, BitVector.valueOf("1001", 2, 4))) return null;

    return newResult(new LSCOND());
  }
}
