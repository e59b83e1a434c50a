/*
 * Recognises the 32-bit bgezal encoding and builds a bgezal operation from its rs register and
 * 16-bit offset. get() returns one shared instance. decode first screens the image against the
 * pattern under the mask. It then walks the fields left to right and returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.bgezal;

public final class DecoderBgezal extends DecoderItem {

  private static DecoderBgezal instance = null;

  public static DecoderBgezal get() {
    if (null == instance) {
      instance = new DecoderBgezal();
    }

    return instance;
  }

  /**
   * The mask's 1 bits cover only the opcode 000001 and the 10001 field that decode matches, so rs
   * and the offset are left free. Example: 0x04510004 has rs field 2 and offset field 4.
   */
  private DecoderBgezal() {
    super(32, true, "00000100000100010000000000000000",
          "11111100000111110000000000000000");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rs = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("000001", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("10001", 2, 5))) {
      return null;
    }

    offset = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new bgezal(rs, offset));
  }
}
