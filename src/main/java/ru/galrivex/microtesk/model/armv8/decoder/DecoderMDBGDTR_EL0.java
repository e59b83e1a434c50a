/*
 * Accepts exactly one 15-bit encoding and returns an MDBGDTR_EL0 operand without arguments. get()
 * lazily creates and then reuses a single decoder. decode rejects images that fail the
 * opcode-and-mask test. It then consumes five fixed fields in order and returns null on the first
 * mismatch.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MDBGDTR_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDBGDTR_EL0 extends DecoderItem {
  private static DecoderMDBGDTR_EL0 instance = null;

  public static DecoderMDBGDTR_EL0 get() {
    if (null == instance) {
      instance = new DecoderMDBGDTR_EL0();
    }
    return instance;
  }

  private DecoderMDBGDTR_EL0() {
    // Fields 0+011+0000+0100+000 concatenate to this opcode; every bit is masked, so nothing is
    // read as an operand.
    super(15, true, "001100000100000", "111111111111111");
  }

  @Override
  public DecoderResult decode(final BitVector _image_) {
    if (!isOpcMatch(_image_))
      return null;

    final BitVector image = _image_.field(0, getMaxImageSize() - 1);
    // Rewinding before matching matters because the same instance serves every decode call.
    resetPosition();

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    return newResult(new MDBGDTR_EL0());
  }
}
