/*
 * Turns a 32-bit image into an srawi_general operation, or returns null when any part does not
 * fit. decode first tests the constructor's pattern with isOpcMatch. It then consumes the image
 * field by field in pattern order: a fixed 6-bit prefix, registers rs and ra through the shared
 * DecoderR, a SHIFT immediate, a fixed 10-bit constant and a one-bit Rc_op. get builds one
 * instance on first use and returns it afterwards.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.srawi_general;

/**
 * Decoder for srawi_general.
 */
public final class DecoderSrawi_general extends DecoderItem {
  private static DecoderSrawi_general instance = null;

  public static DecoderSrawi_general get() {
    if (null == instance) instance = new DecoderSrawi_general();
    return instance;
  }

  /**
   * The mask is 0 at the pattern's last bit, so isOpcMatch accepts either value there and that bit
   * is left for Rc_op.
   */
  private DecoderSrawi_general() {
    super(
      32, true,
      "01111100000000000000011001110000",
      "11111100000000000000011111111110"
    );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) return null;

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    Immediate Rc_op = null;
    R ra = null;
    R rs = null;
    Immediate SH = null;

    // Predecided fields
    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) return null;

    // Reading ambiguous fields
    rs = (R) readNextPrimitive(image, DecoderR.get());
    // A missing register ends decoding with null, so no partial operation is ever built.
    if (null == rs) return null;

    ra = (R) readNextPrimitive(image, DecoderR.get());
    if (null == ra) return null;

    SH = readNextImmediate(image, TypeDefs.SHIFT);

    // Predecided fields
    if (!matchNextOpc(image, BitVector.valueOf("1100111000", 2, 10))) return null;

    // Reading ambiguous fields
    Rc_op = readNextImmediate(image, TypeDefs.BIT);

    // The 10-bit constant plus Rc_op make up the pattern's last 11 bits (1100111000 then 0 gives
    // 11001110000), so that constant and the constructor strings must change together.
    return newResult(new srawi_general(Rc_op, ra, rs, SH));
  }
}
