/*
 * Decodes a 26-bit image into a BRANCH_IMM26 mode holding one immediate of type Type.CARD(26), the
 * same width given to the constructor.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.BRANCH_IMM26;

public final class DecoderBRANCH_IMM26 extends DecoderItem {

  private static DecoderBRANCH_IMM26 instance = null;

  public static DecoderBRANCH_IMM26 get() {
    if (null == instance) {
      instance = new DecoderBRANCH_IMM26();
    }

    return instance;
  }

  private DecoderBRANCH_IMM26() {
    // The width 26 matches the CARD(26) immediate read below, and null opcode and mask leave no
    // fixed bits.
    super(26, true, null, null);
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    Immediate imm = null;

    // CARD takes an explicit bit count, where the 16-bit decoders use TypeDefs.SHORT.
    imm = readNextImmediate(image, Type.CARD(26));

    return newResult(new BRANCH_IMM26(imm));
  }
}
