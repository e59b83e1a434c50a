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
   * Only the trailing six bits are fixed.
   */
  private DecoderLwz() {
    super(32, true,
        "00000000000000000000000000000001",
        "00000000000000000000000000111111");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    R rd = null;
    Immediate D = null;
    R ra = null;

    // D is read as an unsigned 16-bit HWORD, unlike the signed SHORT in addi. The ten bits after
    // it hold ra and then rd.
    D = readNextImmediate(image, TypeDefs.HWORD);
    ra = (R) readNextPrimitive(image, DecoderR.get());
    if (null == ra) return null;
    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) return null;
    if (!matchNextOpc(image, BitVector.valueOf("000001", 2, 6))) return null;

    return newResult(new lwz(rd, D, ra));
  }
}
