/*
 * Matches an 11-bit opcode at the very start of the image, with no leading constant or segment
 * field. It then reads a segment register destination and a 16-bit general register source and
 * builds a MOV_RSEGR16. A null from any step makes decode return null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.MOV_RSEGR16;

public final class DecoderMOV_RSEGR16 extends DecoderItem {
  private static DecoderMOV_RSEGR16 instance = null;

  public static DecoderMOV_RSEGR16 get() {
    if (null == instance)
      instance = new DecoderMOV_RSEGR16();
    return instance;
  }

  private DecoderMOV_RSEGR16() {
    // The width argument here is 17, and no pattern or mask is given.
    super(17, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    RSEG16 dst = null;
    GPR16 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("10001110110", 2, 11))) {
      return null;
    }

    // The destination segment register comes directly after the opcode. The general register
    // source comes last.
    dst = (RSEG16) readNextPrimitive(
        image,
        DecoderRSEG16.get()
        );

    if (null == dst) {
      return null;
    }

    src = (GPR16) readNextPrimitive(
        image,
        DecoderGPR16.get()
        );

    if (null == src) {
      return null;
    }

    return newResult(new MOV_RSEGR16(dst, src));
  }
}
