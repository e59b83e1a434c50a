/*
 * Decodes a 3-bit register field into an R8 operand. The first bit is read as a one-bit selector,
 * and the next two bits become the low bits of an INDEX-typed immediate. Both values are passed to
 * the R8 constructor.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;

public final class DecoderR8 extends DecoderItem 
{
  /**
   * Holds the one instance, which get() creates lazily; every 8-bit operation decoder shares it.
   */
  private static DecoderR8 instance = null;

  public static DecoderR8 get() {
    if (null == instance) instance = new DecoderR8();
    return instance;
  }

  private DecoderR8() {
    // A 3-bit field with no fixed bits: 1 selector bit + 2 index bits.
    super(3, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    Immediate index = null;
    Immediate bit = null;

    // The image is the byte bit (low or high) and then the low two bits of the register index.
    bit = readNextImmediate(image, TypeDefs.BIT);
    // The INDEX immediate is created first, so that the 2-bit value can go into its low bits while
    // any higher bits stay as the new immediate holds them.
    index = new Immediate(TypeDefs.INDEX);
    // For example, image 110 gives bit = 1, and the 2-bit value 10 is stored into index bits 1..0.
    index.access().bitField(1, 0).store(readNextImmediate(image, Type.CARD(2)).access().load());

    return newResult(new R8(index, bit));
  }
}
