/*
 * Recognises the 32-bit fsub_s encoding, which differs from fsub_d only in its leading field
 * 0000100. It builds an fsub_s from the rd, rs1 and rs2 F registers, and any failed match or read
 * yields null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.op.fsub_s;

public final class DecoderFsub_s extends DecoderItem {
  private static DecoderFsub_s instance = null;

  public static DecoderFsub_s get() {
    if (null == instance) {
      instance = new DecoderFsub_s();
    }
    return instance;
  }

  private DecoderFsub_s() {
    super(32, true, "00001000000000000000000001010011", "11111110000000000111000001111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // Restarting the position matters because get() hands out one shared instance for every image.
    resetPosition();
    F rd = null;
    F rs1= null;
    F rs2= null;

    if (!matchNextOpc(image, BitVector.valueOf("0000100", 2, 7))) {
      return null;
    }

    // rs2 occupies the first register slot after the 7-bit field, so it is read first; swapping
    // these two reads would swap the operands.
    rs2 = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rs2) { return null; }

    rs1 = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rs1) { return null; }

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }

    rd = (F) readNextPrimitive(image, DecoderF.get());
    if (null == rd) { return null; }

    if (!matchNextOpc(image, BitVector.valueOf("1010011", 2, 7))) {
      return null;
    }

    return newResult(new fsub_s(rd, rs1, rs2));
  }
}
