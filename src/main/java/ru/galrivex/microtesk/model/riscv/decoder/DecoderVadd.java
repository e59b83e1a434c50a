/*
 * Decodes a 32-bit vadd word into a vadd operation over three VR operands. Once the whole image
 * passes the opcode-and-mask test, decode walks its pieces in order. It matches fixed bit groups
 * and reads each register field through the shared DecoderVR. Any failed match or null operand
 * ends in a null result.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vadd;

public final class DecoderVadd extends DecoderItem {
  private static DecoderVadd instance = null;

  public static DecoderVadd get() {
    if (null == instance) {
      instance = new DecoderVadd();
    }
    return instance;
  }

  private DecoderVadd() {
    // Mask ones cover the first 7 bits, 3 bits in the middle and the last 7; the zero runs of 10
    // and 5 bits are the register fields, which the opcode test leaves free.
    super(32, true, "10000000000000000100000001100111", "11111110000000000111000001111111");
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
    VR vs2 = null;
    if (!matchNextOpc(image, BitVector.valueOf("1000", 2, 4))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
      return null;
    }
    // The pieces, in order, are 4, 3, 5, 5, 1, 2, 5 and 7 bits wide, 32 in all; vs2 is read before
    // vs1, the reverse of their order in the vadd constructor.
    vs2 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs2) { return null; }
    vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vs1) { return null; }
    if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }
    vd = (VR) readNextPrimitive(image, DecoderVR.get());
    if (null == vd) { return null; }
    // Together with the earlier "1" and "00" groups, this closing 7-bit group matches the opcode's
    // last 10 fixed bits.
    if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) {
      return null;
    }

    return newResult(new vadd(vd, vs1, vs2));
  }
}
