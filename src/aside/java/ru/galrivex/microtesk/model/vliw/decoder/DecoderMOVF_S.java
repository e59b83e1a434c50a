/*
 * Recognises the 32-bit MOVF_S encoding and builds a MOVF_S from F registers fd and fs and a
 * condition-code immediate. After the whole-word check, decode reads in bit order: 11 fixed bits,
 * cc from the 3-bit gap in the mask, the fixed pair 00, fs, fd and the function 010001. It returns
 * null if any match or register read fails.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.MOVF_S;

public final class DecoderMOVF_S extends DecoderItem {
  private static DecoderMOVF_S instance = null;

  public static DecoderMOVF_S get() {
    if (null == instance) {
      instance = new DecoderMOVF_S();
    }

    return instance;
  }

  private DecoderMOVF_S() {
    super(32, true,
        "01000110000000000000000000010001",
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
    // This pair is the only fixed field that differs from MOVT_S, which uses 01 here. Both
    // decoders share the same mask and the same trailing 010001.
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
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

    return newResult(new MOVF_S(fd, fs, cc));
  }
}
