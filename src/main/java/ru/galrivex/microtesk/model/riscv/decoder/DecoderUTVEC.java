/*
 * Recognizes exactly one 12-bit value and, on a match, returns a UTVEC mode object with no
 * operands. After the opcode-and-mask test, decode resets its position and matches the full 12
 * bits as one fixed group; null means the image is not this value.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.UTVEC;

public final class DecoderUTVEC extends DecoderItem {
  private static DecoderUTVEC instance = null;

  public static DecoderUTVEC get() {
    if (null == instance) {
      instance = new DecoderUTVEC();
    }
    return instance;
  }

  private DecoderUTVEC() {
    // The all-ones mask leaves no free bits, so the opcode is the only image this decoder accepts.
    super(12, true, "000000000101", "111111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    if (!matchNextOpc(image, BitVector.valueOf("000000000101", 2, 12))) {
      return null;
    }

    return newResult(new UTVEC());
  }
}
