/*
 * Decodes a 32-bit word with top six bits 000000 and low six bits 001110 into an sdbbp operation
 * carrying the 20 bits between them. The steps are a whole-word mask test, a read-position reset,
 * then the opcode, the 20-bit code and the function field in order; any mismatch returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.sdbbp;

public final class DecoderSdbbp extends DecoderItem
{
  static private DecoderSdbbp instance = null;
  public static DecoderSdbbp get()
  {
    if(null == instance) {
      instance = new DecoderSdbbp();
    }
    return instance;
  }

  private DecoderSdbbp()
  {
    // The mask fixes bits 31..26 and 5..0. Since 6 + 20 + 6 = 32, the code field fills bits 25..6.
    super(32,
          true,
          "00000000000000000000000000001110",
          "11111100000000000000000000111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if(false == isOpcMatch(image))
      return null;

    // Ensuring the object has been reset.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    Immediate code_sdbbp = null;

    if(false == matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;
    // The code field has no fixed bits, so any 20-bit value is accepted before the trailing
    // function bits are checked.
    code_sdbbp = readNextImmediate(image, Type.CARD(20));
    if(false == matchNextOpc(image, BitVector.valueOf("001110", 2, 6)))
      return null;

    return newResult(new sdbbp(code_sdbbp));
  }
}
