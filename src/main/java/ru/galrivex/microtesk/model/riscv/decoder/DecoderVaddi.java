/*
 * Decodes a 32-bit vaddi word into a vaddi operation with two VR operands and an 8-bit immediate.
 * decode checks the image against the opcode and mask, then takes fixed groups and fields in
 * order. It returns null as soon as a fixed group differs or a register field cannot be read.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vaddi;

public final class DecoderVaddi extends DecoderItem {
  private static DecoderVaddi instance = null;

  public static DecoderVaddi get() {
    if (null == instance) {
      instance = new DecoderVaddi();
    }
    return instance;
  }

  private DecoderVaddi() {
    // Read as pieces, the mask is 4 ones, 13 zeros for the immediate and vs1, 3 ones, 5 zeros for
    // vd and 7 ones; the opcode holds zeros in every field position.
    super(32, true, "00000000000000000100000001100111", "11110000000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    VR vd = null;
    VR vs1 = null;
    Immediate imm = null;
    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4))) {
      return null;
    }
    // The 8-bit immediate follows the 4-bit group; with the 5, 1, 2, 5 and 7 bits after it, the
    // pieces total 32.
    imm = readNextImmediate(image, Type.CARD(8));
    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }
    // vd is read only after the "1" and "00" groups have matched, so it comes from the 5 bits just
    // before the final 7-bit group.
    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) {
      return null;
    }

    return newResult(new vaddi(vd, vs1, imm));
  }
}
