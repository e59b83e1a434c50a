package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.push_r16;

/**
 * Decodes push_r16 from 8 bits: a 5-bit opcode, then a 3-bit R16 source.
 */
public final class DecoderPush_r16 extends DecoderItem 
{
  private static DecoderPush_r16 instance = null;

  public static DecoderPush_r16 get() {
    if (null == instance) instance = new DecoderPush_r16();
    return instance;
  }

  private DecoderPush_r16() {
    // Mask 11111000 covers the 5 opcode bits; 5 opcode bits plus 3 register bits make 8.
    super(8, true, "01010000", "11111000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R16 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("01010", 2, 5)))
      return null;
    src = (R16) readNextPrimitive(image, DecoderR16.get());
    // A null source rejects the image.
    if (null == src) return null;

    return newResult(new push_r16(src));
  }
}
