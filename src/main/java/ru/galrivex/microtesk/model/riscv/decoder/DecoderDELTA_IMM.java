/*
 * Decodes a 32-bit DELTA_IMM mode whose whole word is one unsigned immediate, wrapped in a
 * DELTA_IMM object. There is no literal field to match, so decode's only check is the initial
 * isOpcMatch call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.DELTA_IMM;

/**
 * DecoderItem for mode: DELTA_IMM
 */

public final class DecoderDELTA_IMM extends DecoderItem {
  private static DecoderDELTA_IMM instance = null;

  public static DecoderDELTA_IMM get() {
    if (null == instance) {
      instance = new DecoderDELTA_IMM();
    }
    return instance;
  }

  private DecoderDELTA_IMM() {
    // Both pattern strings are null, and no matchNextOpc step follows in decode.
    super(32, true, null, null);
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    final TempVars tvs = TempVars.newFactory().create();
    Immediate imm = null;

    // The full 32-bit width is read as a single unsigned immediate. Because no register lookup is
    // involved, no null check follows.
    imm = readNextImmediate(image, Type.CARD(32));

    return newResult(new DELTA_IMM(imm));
  }
}
