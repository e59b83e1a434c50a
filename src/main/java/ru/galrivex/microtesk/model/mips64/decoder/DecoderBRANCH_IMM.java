/*
 * Decodes a 16-bit image into a BRANCH_IMM mode by reading one TypeDefs.SHORT immediate. The steps
 * match DecoderBRANCH_FPU_IMM; only the mode built differs.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.BRANCH_IMM;

public final class DecoderBRANCH_IMM extends DecoderItem {

  private static DecoderBRANCH_IMM instance = null;

  public static DecoderBRANCH_IMM get() {
    if (null == instance) {
      instance = new DecoderBRANCH_IMM();
    }

    return instance;
  }

  private DecoderBRANCH_IMM() {
    // No opcode or mask is passed, so this item has no fixed bits to compare.
    super(16, true, null, null);
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    Immediate imm = null;

    // The immediate is the only field read; no null test follows it before the mode is built.
    imm = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new BRANCH_IMM(imm));
  }
}
