/*
 * Decodes a 3-bit register field into an R16 operand. All three bits become the register index, of
 * type TypeDefs.INDEX. There are no opcode bits to match, and the operation decoders call this
 * through readNextPrimitive.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;

public final class DecoderR16 extends DecoderItem 
{
  /**
   * Holds the one instance, which get() creates lazily; every 16-bit operation decoder shares it.
   */
  private static DecoderR16 instance = null;

  public static DecoderR16 get() {
    if (null == instance) instance = new DecoderR16();
    return instance;
  }

  private DecoderR16() {
    // The 3-bit size is the width of the register field, and the null pattern and mask leave every
    // value free.
    super(3, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    Immediate index = null;

    // The whole 3-bit image is read as the index. For example, 101 gives index 5.
    index = readNextImmediate(image, TypeDefs.INDEX);

    return newResult(new R16(index));
  }
}
