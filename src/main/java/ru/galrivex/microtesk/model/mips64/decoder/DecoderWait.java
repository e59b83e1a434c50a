/*
 * Turns a 32-bit image into a wait operation, or null when it does not match. After the whole-word
 * opcode check, decode walks the fields from the top: a fixed 7-bit prefix, a 19-bit code and a
 * fixed 6-bit suffix, which add up to 32.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.wait;

public final class DecoderWait extends DecoderItem {
  private static DecoderWait instance = null;

  public static DecoderWait get() {
    if (null == instance) {
      instance = new DecoderWait();
    }

    return instance;
  }

  private DecoderWait() {
    // The mask's set bits cover exactly the 7-bit prefix and the 6-bit suffix, and the 19 clear
    // bits between them hold the code.
    super(32, true, "01000010000000000000000000100000", "11111110000000000000000000111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    TempVars vars__ = TempVars.newFactory().create();

    ru.galrivex.microtesk.model.Immediate code = null;

    if (!matchNextOpc(image, BitVector.valueOf("0100001", 2, 7))) {
      return null;
    }
    code = readNextImmediate(image, Type.CARD(19));

    if (!matchNextOpc(image, BitVector.valueOf("100000", 2, 6))) {
      return null;
    }
    return newResult(new wait(code));
  }
}
