/*
 * Reads a 3-bit constant, a segment register, an 11-bit opcode, an 8-bit register and a memory
 * offset, in that order. It builds a MOV_M8R8 whose destination is the offset and whose source is
 * the register. Decode returns null on the first failure.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.MOV_M8R8;

public final class DecoderMOV_M8R8 extends DecoderItem {
  private static DecoderMOV_M8R8 instance = null;

  public static DecoderMOV_M8R8 get() {
    if (null == instance)
      instance = new DecoderMOV_M8R8();
    return instance;
  }

  private DecoderMOV_M8R8() {
    // Null pattern and mask leave the fixed-bit checks to the two matchNextOpc calls.
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    RSEG16 seg_ovrd = null;
    IsaPrimitive dst = null;
    R8 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3))) {
      return null;
    }

    seg_ovrd = (RSEG16) readNextPrimitive(
        image,
        DecoderRSEG16.get()
        );

    if (null == seg_ovrd) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("11010001000", 2, 11))) {
      return null;
    }

    // The source comes from DecoderR8, not DecoderGPR16, so an 8-bit register sits where the
    // 16-bit forms have theirs.
    src = (R8) readNextPrimitive(
        image,
        DecoderR8.get()
        );

    if (null == src) {
      return null;
    }

    dst = readNextPrimitive(
        image,
        DecoderMOFFS.get()
        );

    if (null == dst) {
      return null;
    }

    // dst is passed before src even though src was read first. The argument order follows the
    // constructor, not the bit order.
    return newResult(new MOV_M8R8(seg_ovrd, dst, src));
  }
}
