package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.rlwimi_general;

/**
 * Decodes rlwimi with either Rc value, since the mask fixes only the top six bits. The layout is
 * opcode 6, rs 5, ra 5, then SH, MB and ME sharing the 15 bits before the final 1-bit Rc.
 */
public final class DecoderRlwimi_general extends DecoderItem {

  private static DecoderRlwimi_general instance = null;

  public static DecoderRlwimi_general get() {
    if (null == instance) {
      instance = new DecoderRlwimi_general();
    }
    return instance;
  }

  private DecoderRlwimi_general() {
    super(
      32 /* length */,
      true,
      "01010000000000000000000000000000" /* fixedValueMask */,
      "11111100000000000000000000000000" /* fixedBitMask */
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

    // Rc_op is read last, so it is the lowest bit of the word, the same bit the rlwimi and
    // rlwimi_d masks test.
    Immediate Rc_op = null;
    R ra = null;
    R rs = null;
    Immediate SH = null;
    Immediate MB = null;
    Immediate ME = null;

    // fixed opcodes matching
    if (!matchNextOpc(image, BitVector.valueOf("010100" /* binary */, 2, 6))) {
      return null;
    }

    // OP addressing mode: [rs]
    rs = (R)readNextPrimitive(image, DecoderR.get());
    // A failing register read rejects the word before any immediate is read.
    if (null == rs) { return null; }

    // OP addressing mode: [ra]
    ra = (R)readNextPrimitive(image, DecoderR.get());
    if (null == ra) { return null; }

    // OP addressing mode: [SH]
    SH = readNextImmediate(image, TypeDefs.SHIFT);

    // OP addressing mode: [MB]
    MB = readNextImmediate(image, TypeDefs.SHIFT);

    // OP addressing mode: [ME]
    ME = readNextImmediate(image, TypeDefs.SHIFT);

    // OP addressing mode: [Rc]
    // [dot]
    Rc_op = readNextImmediate(image, TypeDefs.BIT);

    // creation of new instance
    return newResult(
      new rlwimi_general(
        /* OP     */ Rc_op, ra, rs, SH, MB, ME
      )
    );
  }
}
