/*
 * Decodes a 32-bit vamoswap word into a vamoswap operation with three VR operands. Following the
 * opcode-and-mask test, decode reads vs3 from the leading 5 bits and alternates fixed groups with
 * the vs2 and vd reads. It returns null at the first mismatch or null register.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vamoswap;

public final class DecoderVamoswap extends DecoderItem {
  private static DecoderVamoswap instance = null;

  public static DecoderVamoswap get() {
    if (null == instance) {
      instance = new DecoderVamoswap();
    }
    return instance;
  }

  private DecoderVamoswap() {
    // Uses the same mask as the other vamo decoders; here the fixed 5-bit fourth piece of the
    // opcode is 00001.
    super(32, true, "00000110000000001100000000100111", "00000110000011111111000001111111");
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
    // Only this group's value, 00001, separates vamoswap from the other vamo operations decoded in
    // this package.
    if (!matchNextOpc(image, BitVector.valueOf("00001", 2, 5))) {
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
    // The widths 5, 2, 5, 5, 1, 2 and 5 already consumed sum to 25, so these 7 bits close the
    // 32-bit word.
    if (!matchNextOpc(image, BitVector.valueOf("0100111", 2, 7))) {
      return null;
    }

    return newResult(new vamoswap(vd, vs2, vs3));
  }
}
