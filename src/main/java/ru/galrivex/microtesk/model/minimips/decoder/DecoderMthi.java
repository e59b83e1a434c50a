/*
 * Recognizes one 32-bit word as the mthi operation and builds its operand. decode walks the word
 * left to right: a six-bit zero opcode, then a five-bit register read through the shared
 * DecoderREG instance, then a fixed 21-bit tail. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.mthi;

public final class DecoderMthi extends DecoderItem {
  private static DecoderMthi instance = null;

  public static DecoderMthi get() {
    if (null == instance) {
      instance = new DecoderMthi();
    }
    return instance;
  }

  private DecoderMthi() {
    // The mask's only zeros sit at bits 6 to 10 counted from the left, which is exactly where the
    // rs field is read.
    super(32, true, "00000000000000000000000000010001", "11111100000111111111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    REG rs = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;
    rs = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rs)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("000000000000000010001", 2, 21)))
      return null;

    return newResult(new mthi(rs));
  }
}
