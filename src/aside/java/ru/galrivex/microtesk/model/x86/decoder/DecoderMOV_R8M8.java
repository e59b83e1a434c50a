/*
 * Decodes a 3-bit constant, a segment register, an 11-bit opcode, an 8-bit register and then a
 * memory offset into a MOV_R8M8. The register is the destination and the offset is the source. Any
 * failing field returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.MOV_R8M8;

public final class DecoderMOV_R8M8 extends DecoderItem {
  private static DecoderMOV_R8M8 instance = null;

  public static DecoderMOV_R8M8 get() {
    if (null == instance)
      instance = new DecoderMOV_R8M8();
    return instance;
  }

  private DecoderMOV_R8M8() {
    // No pattern or mask is passed; the constants in decode carry the fixed bits.
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    RSEG16 seg_ovrd = null;
    R8 dst = null;
    IsaPrimitive src = null;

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

    if (!matchNextOpc(image, BitVector.valueOf("11010001010", 2, 11))) {
      return null;
    }

    // Here the destination is read first, so read order and constructor order agree, unlike the
    // memory-destination forms.
    dst = (R8) readNextPrimitive(
        image,
        DecoderR8.get()
        );

    if (null == dst) {
      return null;
    }

    src = readNextPrimitive(
        image,
        DecoderMOFFS.get()
        );

    if (null == src) {
      return null;
    }

    // The arguments are segment, register destination and offset source, the same order in which
    // they were read.
    return newResult(new MOV_R8M8(seg_ovrd, dst, src));
  }
}
