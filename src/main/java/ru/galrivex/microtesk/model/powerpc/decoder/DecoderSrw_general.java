/*
 * Reads a 32-bit image into an srw_general operation, returning null on any mismatch. After
 * isOpcMatch, decode walks the image in pattern order: a fixed 6-bit prefix, registers rs, ra and
 * rb through the shared DecoderR, a fixed 10-bit constant and a final one-bit Rc_op. DecoderSrw
 * and DecoderSrw_d both reuse this decoder through get.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.srw_general;

/**
 * Decoder for srw_general.
 */
public final class DecoderSrw_general extends DecoderItem {
  private static DecoderSrw_general instance = null;

  public static DecoderSrw_general get() {
    if (null == instance) instance = new DecoderSrw_general();
    return instance;
  }

  /**
   * The mask leaves the last bit free, so this decoder accepts both DecoderSrw images (last bit 0)
   * and DecoderSrw_d images (last bit 1), and records that bit as Rc_op.
   */
  private DecoderSrw_general() {
    super(
      32, true,
      "01111100000000000000010000110000",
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
    R rb = null;

    // Predecided fields
    if (!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) return null;

    // Reading ambiguous fields
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    ra = (R) readNextPrimitive(image, DecoderR.get());
    if (null == ra) return null;

    rb = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rb) return null;

    // Predecided fields
    if (!matchNextOpc(image, BitVector.valueOf("1000011000", 2, 10))) return null;

    // Reading ambiguous fields
    Rc_op = readNextImmediate(image, TypeDefs.BIT);

    // The constructor takes Rc_op, ra, rs, rb, which differs from the read order rs, ra, rb. The
    // constant 1000011000 followed by Rc_op forms the pattern's last 11 bits, 10000110000.
    return newResult(new srw_general(Rc_op, ra, rs, rb));
  }
}
