/*
 * Decodes a 3-bit field into an RSEG16 segment-register operand. All three bits become a
 * TypeDefs.INDEX value. There is no opcode to match, and the push_rseg and pop_rseg decoders call
 * it between their fixed bit groups.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;

public final class DecoderRSEG16 extends DecoderItem 
{
  /**
   * Holds the one instance, which get() creates lazily.
   */
  private static DecoderRSEG16 instance = null;

  public static DecoderRSEG16 get() {
    if (null == instance) instance = new DecoderRSEG16();
    return instance;
  }

  private DecoderRSEG16() {
    // The size is 3 with no fixed bits, and the flag is false, unlike DecoderR16.
    super(3, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    Immediate index = null;

    // The full 3-bit field is taken as the index; for example, 011 gives 3.
    index = readNextImmediate(image, TypeDefs.INDEX);

    return newResult(new RSEG16(index));
  }
}
