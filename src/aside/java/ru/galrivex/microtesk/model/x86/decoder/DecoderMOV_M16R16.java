/*
 * Decodes a 3-bit constant, a segment register, an 11-bit opcode, a 16-bit general register and
 * then a memory offset into a MOV_M16R16. The register is read before the offset, but the
 * constructor takes the offset first. Decode returns null at the first field that fails.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.MOV_M16R16;

public final class DecoderMOV_M16R16 extends DecoderItem {
  private static DecoderMOV_M16R16 instance = null;

  public static DecoderMOV_M16R16 get() {
    if (null == instance)
      instance = new DecoderMOV_M16R16();
    return instance;
  }

  private DecoderMOV_M16R16() {
    // Pattern and mask are null, so the required fixed bits are exactly the two constants matched
    // in decode.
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
    GPR16 src = null;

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

    if (!matchNextOpc(image, BitVector.valueOf("11010001001", 2, 11))) {
      return null;
    }

    // The register is read before the offset. Here it is the source, so it lands in src even
    // though src is declared after dst.
    src = (GPR16) readNextPrimitive(
        image,
        DecoderGPR16.get()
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

    // The constructor takes dst before src, the reverse of the read order, so these two arguments
    // must not be swapped.
    return newResult(new MOV_M16R16(seg_ovrd, dst, src));
  }
}
