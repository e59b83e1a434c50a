/*
 * Decodes a 41-bit MOV_R16M16 image by matching fixed bit fields and reading a segment override, a
 * 16-bit register and a memory operand in image order. Each match or read advances a position held
 * by the shared instance, and any failed step returns null, so callers get either a full result or
 * none.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.MOV_R16M16;

/**
 * Layout: 001, segment override, fixed 11010001011, destination register, then the memory source.
 */
public final class DecoderMOV_R16M16 extends DecoderItem {
  private static DecoderMOV_R16M16 instance = null;

  public static DecoderMOV_R16M16 get() {
    if (null == instance)
      instance = new DecoderMOV_R16M16();
    return instance;
  }

  /**
   * Unlike the register-register forms, no opcode or mask strings are passed, so decode's
   * matchNextOpc calls check the fixed fields.
   */
  private DecoderMOV_R16M16() {
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The read position lives in the shared instance, so a position left over from an earlier
    // decode would misalign every field without this reset.
    resetPosition();
    RSEG16 seg_ovrd = null;
    GPR16 dst = null;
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

    // The final 1 selects the GPR16 form; the R8M8 pattern ends in 0.
    if (!matchNextOpc(image, BitVector.valueOf("11010001011", 2, 11))) {
      return null;
    }

    dst = (GPR16) readNextPrimitive(
        image,
        DecoderGPR16.get()
        );

    if (null == dst) {
      return null;
    }

    // Unlike the store forms, dst is read before src here, because the register field comes before
    // the memory operand.
    src = readNextPrimitive(
        image,
        DecoderMOFFS.get()
        );

    if (null == src) {
      return null;
    }

    return newResult(new MOV_R16M16(seg_ovrd, dst, src));
  }
}
