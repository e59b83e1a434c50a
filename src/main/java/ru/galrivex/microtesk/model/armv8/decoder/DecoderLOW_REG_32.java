/*
 * Decodes a 5-bit image with no fixed opcode bits into a LOW_REG_32 mode built from one
 * TypeDefs.INDEX immediate. It uses a lazily created shared instance and the same layout as
 * DecoderLOW_REG; only the mode it produces is different.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.LOW_REG_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLOW_REG_32 extends DecoderItem
{
  private static DecoderLOW_REG_32 instance = null;
  public static DecoderLOW_REG_32 get()
  {
    if (null == instance) instance = new DecoderLOW_REG_32();
    return instance;
  }

  private DecoderLOW_REG_32()
  {
    super(5, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    Immediate index = null;

    // The index takes the whole 5-bit slice, because no opcode bits come first.
    index = this.readNextImmediate(image, TypeDefs.INDEX);

    return newResult(new LOW_REG_32(index));
  }
}
