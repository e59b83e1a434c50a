/*
 * Decodes a 12-bit field into a BRANCH_IMM primitive holding it as an unsigned immediate. No bit
 * is fixed, so after the superclass check the whole field becomes the immediate.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_IMM;

/**
 * The Class DecoderBRANCH_IMM.
 */
public final class DecoderBRANCH_IMM extends DecoderItem {
  /**
   * Shared decoder, built on the first get() call.
   */
  private static DecoderBRANCH_IMM instance = null;

  /**
   * get instance DecoderBRANCH_IMM.
   */
  public static DecoderBRANCH_IMM get() {
    if (null == instance) {
      instance = new DecoderBRANCH_IMM();
    }
    return instance;
  }

  private DecoderBRANCH_IMM() {
    // Width 12 with no value or mask, so no constant bits restrict what this decoder takes.
    super(12, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (! isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    Immediate imm = null;

    // All 12 bits are read as one unsigned immediate, and BRANCH_IMM wraps it.
    imm = readNextImmediate(image, Type.CARD(12));

    return newResult(new BRANCH_IMM(imm));
  }
}
