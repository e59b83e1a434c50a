/*
 * Decodes a word of 000000, a single register field rs, and 21 fixed bits ending in 10001 into an
 * mthi operation. The mask leaves only five bits free, so the layout is 6 + 5 + 21 = 32 and there
 * is no other operand.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mthi;

public final class DecoderMthi extends DecoderItem {

  private static DecoderMthi instance = null;

  public static DecoderMthi get() {
    if (null == instance) {
      instance = new DecoderMthi();
    }

    return instance;
  }

  private DecoderMthi() {
    super(32, true, "00000000000000000000000000010001",
          "11111100000111111111111111111111");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rs = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    // The 21-bit run covers everything after rs, so its width must stay equal to 32 minus the 6
    // opcode bits minus the 5 register bits.
    if (!matchNextOpc(image, BitVector.valueOf("000000000000000010001", 2, 21))) {
      return null;
    }

    return newResult(new mthi(rs));
  }
}
