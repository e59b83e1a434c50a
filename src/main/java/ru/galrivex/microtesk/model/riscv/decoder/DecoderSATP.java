/*
 * Recognises one exact 12-bit value and yields a SATP mode object with no operands, or null for
 * any other image. One instance is created lazily and reused.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.SATP;

public final class DecoderSATP extends DecoderItem {
  private static DecoderSATP instance = null;

  public static DecoderSATP get() {
    if (null == instance) {
      instance = new DecoderSATP();
    }
    return instance;
  }

  private DecoderSATP() {
    // The second pattern is all ones, so every bit of the first pattern is fixed and no field is
    // left for operands.
    super(12,true,"000110000000","111111111111");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The position is rewound for this reused instance. A single 12-bit match then consumes the
    // whole image by repeating the constructor pattern.
    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();


    if (!matchNextOpc(image,BitVector.valueOf("000110000000",2,12))) return null;

    return newResult(new SATP());
  }
}
