/*
 * Decodes a 3-bit constant, a segment register, an 11-bit opcode and a single 0 bit. It then reads
 * a second segment register as source and a memory offset as destination, and builds a
 * MOV_M16RSEG. Each failure returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.MOV_M16RSEG;

public final class DecoderMOV_M16RSEG extends DecoderItem {
  private static DecoderMOV_M16RSEG instance = null;

  public static DecoderMOV_M16RSEG get() {
    if (null == instance)
      instance = new DecoderMOV_M16RSEG();
    return instance;
  }

  private DecoderMOV_M16RSEG() {
    // The first argument is 42, one more than the 41 of the other segment-prefixed decoders here.
    // Decode also matches one more fixed bit than they do.
    super(42, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    RSEG16 seg_ovrd = null;
    IsaPrimitive dst = null;
    RSEG16 src = null;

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

    if (!matchNextOpc(image, BitVector.valueOf("11010001100", 2, 11))) {
      return null;
    }

    // An extra one-bit constant that must be 0 sits between the opcode and the source register, so
    // every later field starts one bit further on.
    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1))) {
      return null;
    }

    // This is a second RSEG16 read from later bits. It is a distinct operand from seg_ovrd, even
    // though both come from DecoderRSEG16.
    src = (RSEG16) readNextPrimitive(
        image,
        DecoderRSEG16.get()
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

    return newResult(new MOV_M16RSEG(seg_ovrd, dst, src));
  }
}
