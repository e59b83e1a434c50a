/*
 * Decodes a 5-bit image with no fixed opcode bits into a LOW_REG mode built from one
 * TypeDefs.INDEX immediate. The instance is created on the first call to get and reused after
 * that.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.LOW_REG;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLOW_REG extends DecoderItem
{
  private static DecoderLOW_REG instance = null;
  public static DecoderLOW_REG get()
  {
    if (null == instance) instance = new DecoderLOW_REG();
    return instance;
  }

  private DecoderLOW_REG()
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

    // This single read covers all 5 bits, because no opcode bits come before the index.
    index = this.readNextImmediate(image, TypeDefs.INDEX);

    return newResult(new LOW_REG(index));
  }
}
