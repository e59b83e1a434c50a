/*
 * Recognizes synci images and builds a synci object from a base register and an offset. Decode
 * checks 000001, reads base, requires a fixed 11111, then reads the offset as TypeDefs.SHORT. It
 * returns null if any fixed part or the base read fails.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.synci;

public final class DecoderSynci extends DecoderItem {
  private static DecoderSynci instance = null;

  public static DecoderSynci get() {
    if (null == instance)
      instance = new DecoderSynci();

    return instance;
  }

  /**
   * The mask fixes the top 6 bits, leaves 5 bits for base, fixes the next 5 bits as 11111 and
   * leaves the last 16 bits for the offset.
   */
  private DecoderSynci() {
    // synci
    super(
        32,
        true,
        "00000100000111110000000000000000",
        "11111100000111110000000000000000"
    );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    // -- VARIABLES --
    Immediate offset = null;
    R base = null;
    // ---------------

    if (!matchNextOpc(image, BitVector.valueOf("000001", 2, 6)))
      return null;

    base = (R) readNextPrimitive(image, DecoderR.get());
    if (null == base)
      return null;

    // The fixed 11111 between base and offset must match, or decode returns null before the offset
    // is read.
    if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5)))
      return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new synci(offset, base));
  }
}
