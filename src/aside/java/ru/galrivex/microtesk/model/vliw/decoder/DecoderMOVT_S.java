/*
 * Recognises the 32-bit MOVT_S encoding and builds a MOVT_S from F registers fd and fs and a
 * condition-code immediate. After the whole-word check, decode reads in bit order: 11 fixed bits,
 * cc from the 3-bit gap in the mask, the fixed pair 01, fs, fd and the function 010001. It returns
 * null on any failed match or register read.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.MOVT_S;

public final class DecoderMOVT_S extends DecoderItem {
  private static DecoderMOVT_S instance = null;

  public static DecoderMOVT_S get() {
    if (null == instance) {
      instance = new DecoderMOVT_S();
    }

    return instance;
  }

  private DecoderMOVT_S() {
    super(32, true,
        "01000110000000010000000000010001",
        "11111111111000110000000000111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
       return null;
    }

    resetPosition();
    F fd = null;
    F fs = null;
    Immediate cc = null;

    if (!matchNextOpc(image, BitVector.valueOf("01000110000", 2, 11))) {
       return null;
    }

    cc = readNextImmediate(image, TypeDefs.COND_CODE);
    // The pair 01 is what sets this encoding apart from MOVF_S, which has 00 in the same place
    // under an identical mask and suffix.
    if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
       return null;
    }

    fs = (F) readNextPrimitive(image, DecoderF.get());
    if (null == fs) {
       return null;
    }

    fd = (F) readNextPrimitive(image, DecoderF.get());
    if (null == fd) {
       return null;
    }

    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) {
       return null;
    }

    return newResult(new MOVT_S(fd, fs, cc));
  }
}
