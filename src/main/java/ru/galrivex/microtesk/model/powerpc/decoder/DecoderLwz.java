package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.lwz;

public final class DecoderLwz extends DecoderItem {
  private static DecoderLwz instance = null;

  public static DecoderLwz get() {
    if (null != instance) return instance;
    instance = new DecoderLwz();
    return instance;
  }

  /**
   * Only the primary opcode 100000 in the top six bits is fixed.
   */
  private DecoderLwz() {
    super(32, true,
        "10000000000000000000000000000000",
        "11111100000000000000000000000000");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    R rd = null;
    Immediate D = null;
    R ra = null;

    // The opcode is followed by rd, ra and the signed 16-bit D, as in lwz's image.
    if (!matchNextOpc(image, BitVector.valueOf("100000", 2, 6))) return null;
    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) return null;
    ra = (R) readNextPrimitive(image, DecoderR.get());
    if (null == ra) return null;
    D = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new lwz(rd, D, ra));
  }
}
