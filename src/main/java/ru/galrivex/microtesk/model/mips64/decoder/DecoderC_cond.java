/*
 * Decodes a 32-bit compare word into a C_cond operation built from a format, two FR registers, a
 * 3-bit immediate and a condition primitive. The format comes from DecoderFMT_FORMAT, the
 * condition from DecoderFPU_COND_TYPE and the registers from DecoderFR. A null from any of these
 * nested decoders makes decode return null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderC_cond extends DecoderItem {
  private static DecoderC_cond instance = null;

  public static DecoderC_cond get() {
    if (null == instance) {
      instance = new DecoderC_cond();
    }
    return instance;
  }

  private DecoderC_cond() {
    // The mask fixes the 6-bit prefix and the 0011 field; the 18 bits between them hold fmt, ft,
    // fs and cc (5 + 5 + 5 + 3), and the last 4 bits hold the condition.
    super(32,
          true,
          "01000100000000000000000000110000",
          "11111100000000000000000011110000");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    resetPosition();

    final TempVars vars__ =
      TempVars.newFactory().create();

    ru.galrivex.microtesk.model.IsaPrimitive cond_value = null;
    ru.galrivex.microtesk.model.IsaPrimitive op_fmt = null;
    ru.galrivex.microtesk.model.Immediate cc = null;
    ru.galrivex.microtesk.model.mips64.mode.FR fs = null;
    ru.galrivex.microtesk.model.mips64.mode.FR ft = null;
    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) {
      return null;
    }
    op_fmt = (ru.galrivex.microtesk.model.IsaPrimitive)readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt) {
      return null;
    }
    // ft is read before fs because that is their order in the word, while the constructor at the
    // end takes them as fs, ft.
    ft = (ru.galrivex.microtesk.model.mips64.mode.FR)readNextPrimitive(image, DecoderFR.get());
    if (null == ft) {
      return null;
    }
    fs = (ru.galrivex.microtesk.model.mips64.mode.FR)readNextPrimitive(image, DecoderFR.get());
    if (null == fs) {
      return null;
    }
    cc = readNextImmediate(image, ru.galrivex.microtesk.model.data.Type.CARD(3));
    if (!matchNextOpc(image, BitVector.valueOf("0011", 2, 4))) {
      return null;
    }
    cond_value = (ru.galrivex.microtesk.model.IsaPrimitive)readNextPrimitive(image, DecoderFPU_COND_TYPE.get());
    if (null == cond_value) {
      return null;
    }
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.C_cond(cond_value, op_fmt, cc, fs, ft));
  }
}
