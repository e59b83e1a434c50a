/*
 * Maps a 4-bit condition field equal to 1010 onto a SEQ_COND mode with no operands; any other
 * value gives null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderSEQ_COND extends DecoderItem
{
  static private DecoderSEQ_COND instance = null;
  public static DecoderSEQ_COND get()
  {
    if(null == instance) {
      // Built on the first get() call and returned unchanged afterwards, so every caller shares
      // its read position.
      instance = new DecoderSEQ_COND();
    }
    return instance;
  }

  private DecoderSEQ_COND()
  {
    // The mask 1111 fixes all four bits, so isOpcMatch alone decides whether a value is accepted,
    // and the later matchNextOpc reads the same 1010 again.
    super(4,
          true,
          "1010",
          "1111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if(false == isOpcMatch(image))
      return null;

    // Ensuring the object has been reset.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    if(false == matchNextOpc(image, BitVector.valueOf("1010", 2, 4)))
      return null;

    return newResult(new ru.galrivex.microtesk.model.mips64.mode.SEQ_COND());
  }
}
