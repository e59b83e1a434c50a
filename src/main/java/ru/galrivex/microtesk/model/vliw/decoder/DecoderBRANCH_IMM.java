/*
 * Decodes a 16-bit branch immediate: the image is cut to 16 bits, read as one SHORT immediate and
 * wrapped in a BRANCH_IMM mode.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.BRANCH_IMM;

public final class DecoderBRANCH_IMM extends DecoderItem {
  private static DecoderBRANCH_IMM instance = null;

  public static DecoderBRANCH_IMM get() {
    if (null == instance) {
      instance = new DecoderBRANCH_IMM();
    }
    return instance;
  }

  private DecoderBRANCH_IMM() {
    // Width 16 with a null pattern and mask: decode has no fixed field to match and reads all 16
    // bits as the immediate.
    super(16, true, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    // BRANCH_IMM imm16
    if (!isOpcMatch(img)) {
      return null;
    }
    final BitVector image = img.field(0, getMaxImageSize() - 1);

    resetPosition();

    Immediate imm = null;

    imm = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new BRANCH_IMM(imm));
  }
}
