/*
 * Decodes a 32-bit vamomin word into a vamomin operation with three VR operands. The whole image
 * must first pass the opcode-and-mask test. decode then reads vs3, checks the 2-bit group, reads
 * vs2, checks the fixed groups, reads vd and checks the final 7 bits. Any failure yields null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vamomin;

public final class DecoderVamomin extends DecoderItem {
  private static DecoderVamomin instance = null;

  public static DecoderVamomin get() {
    if (null == instance) {
      instance = new DecoderVamomin();
    }
    return instance;
  }

  private DecoderVamomin() {
    // Shares its mask with the other vamo decoders; the fourth piece of the opcode, bits 13 to 17
    // counting from the left, holds 10000.
    super(32, true, "00000110000010000100000000100111", "00000110000011111111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    VR vd = null;
    VR vs2 = null;
    VR vs3 = null;
    vs3 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs3) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("11", 2, 2))) {
      return null;
    }
    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs2) { return null; }
    // The 10000 value here is the only fixed piece that differs from vamomax, whose group is
    // 10100.
    if (!matchNextOpc(image, BitVector.valueOf("10000", 2, 5))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }
    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) { return null; }
    // Reaching this check means all 25 earlier bits were consumed; the last 7 complete the 32-bit
    // word.
    if (!matchNextOpc(image, BitVector.valueOf("0100111", 2, 7))) {
      return null;
    }

    return newResult(new vamomin(vd, vs2, vs3));
  }
}
