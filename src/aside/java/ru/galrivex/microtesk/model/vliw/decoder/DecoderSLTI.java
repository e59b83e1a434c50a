/*
 * Decodes a 32-bit immediate-form image into an SLTI with rt, rs and a SHORT immediate, or returns
 * null on mismatch. After the 6-bit fixed field it reads rs and rt through DecoderR and takes the
 * remaining bits as the immediate.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.SLTI;

public final class DecoderSLTI extends DecoderItem {
  private static DecoderSLTI instance = null;

  public static DecoderSLTI get() {
    if (null == instance) {
      instance = new DecoderSLTI();
    }
    return instance;
  }

  private DecoderSLTI() {
    // Only the top 6 bits are masked. Since 6 + 5 + 5 = 16, the other 16 bits belong to imm and
    // there is no trailing field to check.
    super(32, true, "00101000000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    R rt = null;
    R rs = null;
    Immediate imm = null;

    if (!matchNextOpc(image, BitVector.valueOf("001010", 2, 6))) {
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
    imm = readNextImmediate(image, TypeDefs.SHORT);

    // The constructor takes rt before rs, the reverse of the bit order.
    return newResult(new SLTI(rt, rs, imm));
  }
}
