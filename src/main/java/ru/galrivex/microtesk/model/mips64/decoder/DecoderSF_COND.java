/*
 * Maps a 4-bit condition field equal to 1000 onto an SF_COND mode that takes no operands; any
 * other value gives null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderSF_COND extends DecoderItem
{
  static private DecoderSF_COND instance = null;
  public static DecoderSF_COND get()
  {
    if(null == instance) {
      // Created on the first get() call and returned unchanged afterwards, so every caller shares
      // its read position.
      instance = new DecoderSF_COND();
    }
    return instance;
  }

  private DecoderSF_COND()
  {
    // With mask 1111 every bit is fixed, so 1000 is the single accepted value and no operand
    // fields remain to read.
    super(4,
          true,
          "1000",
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

    if(false == matchNextOpc(image, BitVector.valueOf("1000", 2, 4)))
      return null;

    return newResult(new ru.galrivex.microtesk.model.mips64.mode.SF_COND());
  }
}
