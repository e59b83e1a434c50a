/*
 * Decodes a 32-bit andi word. It checks the six-bit prefix 001100, reads rs and rt through
 * DecoderR, and reads the rest as a TypeDefs.HWORD immediate, building andi(rt, rs, immediate). A
 * prefix or register failure returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.andi;

public final class DecoderAndi extends DecoderItem {

  private static DecoderAndi instance = null;

  public static DecoderAndi get() {
    if (null == instance) {
      instance = new DecoderAndi();
    }

    return instance;
  }

  private DecoderAndi() {
    // Only the six top bits are fixed, so every pattern in the other bits passes isOpcMatch and
    // goes on to the field reads.
    super(32, true, "00110000000000000000000000000000",
          "11111100000000000000000000000000");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rt = null;
    R rs = null;
    Immediate immediate = null;

    if (!matchNextOpc(image, BitVector.valueOf("001100", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    // The immediate is read as HWORD here, where addiu uses SHORT for the field in the same
    // position.
    immediate = readNextImmediate(image, TypeDefs.HWORD);

    return newResult(new andi(rt, rs, immediate));
  }
}
