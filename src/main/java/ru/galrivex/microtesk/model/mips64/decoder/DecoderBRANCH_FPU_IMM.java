/*
 * Decodes a 16-bit image as a single TypeDefs.SHORT immediate wrapped in a BRANCH_FPU_IMM mode. No
 * fixed fields are matched after isOpcMatch, so the result depends only on that test and the
 * immediate read.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.BRANCH_FPU_IMM;

public final class DecoderBRANCH_FPU_IMM extends DecoderItem {

  private static DecoderBRANCH_FPU_IMM instance = null;

  public static DecoderBRANCH_FPU_IMM get() {
    if (null == instance) {
      instance = new DecoderBRANCH_FPU_IMM();
    }

    return instance;
  }

  private DecoderBRANCH_FPU_IMM() {
    // Null opcode and mask: this item supplies no fixed bits of its own.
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

    // The immediate is the only field, so it is the first and last read after the reset.
    imm = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new BRANCH_FPU_IMM(imm));
  }
}
