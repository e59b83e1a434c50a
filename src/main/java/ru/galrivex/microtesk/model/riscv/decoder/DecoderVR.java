/*
 * Turns a 5-bit field into a VR mode by reading the whole image as an immediate. The vector
 * decoders in this package call it through DecoderVR.get() for each register operand they read,
 * and they treat a null result from it as a failed decode.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;

public final class DecoderVR extends DecoderItem {
  private static DecoderVR instance = null;

  public static DecoderVR get() {
    if (null == instance) {
      instance = new DecoderVR();
    }
    return instance;
  }

  private DecoderVR() {
    // No opcode or mask is passed; all 5 bits go into the immediate read below.
    super(5, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars tmpVars = TempVars.newFactory().create();

    Immediate imm = null;
    // Type.CARD(5) matches the 5-bit width given to the constructor, so this single read covers
    // the whole image.
    imm = readNextImmediate(image, Type.CARD(5));
    return newResult(new VR(imm));
  }
}
