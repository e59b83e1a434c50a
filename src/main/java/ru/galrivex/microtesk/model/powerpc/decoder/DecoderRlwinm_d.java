/*
 * Decodes a 32-bit rlwinm image whose lowest bit is 1 into an rlwinm_d operation.
 * DecoderRlwinm_general reads every field of the same image. Five of those fields are then copied
 * into rlwinm_d. The Rc bit it also reads is dropped, because this decoder's own mask has already
 * required it to be 1.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.rlwinm_d;
import ru.galrivex.microtesk.model.powerpc.op.rlwinm_general;

public final class DecoderRlwinm_d extends DecoderItem {

  private static DecoderRlwinm_d instance = null;

  public static DecoderRlwinm_d get() {
    if (null == instance) {
      instance = new DecoderRlwinm_d();
    }
    return instance;
  }

  /**
   * The top six bits must be 010101 (decimal 21) and the lowest bit must be 1. The plain
   * DecoderRlwinm has the same masks except for a 0 in that bit, so one image can match only one
   * of the two.
   */
  private DecoderRlwinm_d() {
    super(
      32 /* length */,
      true,
      "01010100000000000000000000000001" /* fixedValueMask */,
      "11111100000000000000000000000001" /* fixedBitMask */
    );
  }

  @Override
  public final DecoderResult decode(final BitVector image) {

    // mask match checking
    if (!isOpcMatch(image)) {
      return null;
    }

    // count for the next primitives.
    resetPosition();

    // local variables
    final TempVars vars__ =  TempVars.newFactory().create();

    R ra = null;
    R rs = null;
    Immediate SH = null;
    Immediate MB = null;
    Immediate ME = null;

    // OP addressing mode: [rlwinm_general]
    final rlwinm_general  rlwinm_general_instance = (rlwinm_general)readNextPrimitive(image, DecoderRlwinm_general.get());
    // The general decoder checks only the top six bits, so it returns null for an image with a
    // different primary opcode; that result is passed on as a rejection.
    if (null == rlwinm_general_instance) { return null; }

    // copying primitive parameters from result of decoding
    ra   = rlwinm_general_instance.ra;
    // rs comes from the first register field and ra from the second, matching the read order in
    // the general decoder.
    rs   = rlwinm_general_instance.rs;
    SH = rlwinm_general_instance.SH;
    MB = rlwinm_general_instance.MB;
    ME = rlwinm_general_instance.ME;

    // creation of new instance
    return newResult(
      new rlwinm_d(
        /* OP */ ra, rs, SH, MB, ME
      )
    );
  }
}
