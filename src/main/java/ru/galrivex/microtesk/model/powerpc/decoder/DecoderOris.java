package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.oris;

/**
 * Decodes a 32-bit word whose top six bits are 011001 into oris. The layout is opcode, rs, ra,
 * then uimm in the remaining 16 bits (6 + 5 + 5 + 16 = 32).
 */
public final class DecoderOris extends DecoderItem {

  private static DecoderOris instance = null;

  /**
   * Created on the first call. Every later caller shares this one instance, including its read
   * position.
   */
  public static DecoderOris get() {
    if (null == instance) {
      instance = new DecoderOris();
    }
    return instance;
  }

  private DecoderOris() {
    super(
      32 /* length */,
      true,
      "01100100000000000000000000000000" /* fixedValueMask */,
      "11111100000000000000000000000000" /* fixedBitMask */
    );
  }

  /**
   * Returns null for a word that is not oris or whose register fields fail to decode.
   */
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

    // Fields are read in word order, rs before ra, but the oris constructor receives ra first.
    R ra = null;
    R rs = null;
    Immediate uimm = null;

    // fixed opcodes matching
    if (!matchNextOpc(image, BitVector.valueOf("011001" /* binary */, 2, 6))) {
      return null;
    }

    // OP addressing mode: [rs]
    rs = (R)readNextPrimitive(image, DecoderR.get());
    // A register field that fails to decode rejects the whole word.
    if (null == rs) { return null; }

    // OP addressing mode: [ra]
    ra = (R)readNextPrimitive(image, DecoderR.get());
    if (null == ra) { return null; }

    // OP addressing mode: [uimm]
    uimm = readNextImmediate(image, TypeDefs.HWORD);

    // creation of new instance
    return newResult(
      new oris(
        /* OP     */ ra,
        /* Shared */ rs,
        /* OP     */ uimm
      )
    );
  }
}
