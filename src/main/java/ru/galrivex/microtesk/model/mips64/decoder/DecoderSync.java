/*
 * Recognizes sync images and builds a sync object from one field, stype. The top 21 bits must all
 * be zero and the low 6 bits must be 001111. The 5 bits between them are read with Type.CARD(5).
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.sync;

public final class DecoderSync extends DecoderItem {
  private static DecoderSync instance = null;

  public static DecoderSync get() {
    if (null == instance)
      instance = new DecoderSync();

    return instance;
  }

  /**
   * The mask has 21 ones, 5 zeros and 6 ones, so stype is the only part allowed to vary, and 32
   * images pass.
   */
  private DecoderSync() {
    // sync
    super(
        32,
        true,
        "00000000000000000000000000001111",
        "11111111111111111111100000111111"
    );
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    // -- VARIABLES --
    Immediate stype = null;
    // ---------------

    if (!matchNextOpc(image, BitVector.valueOf("000000000000000000000", 2, 21)))
      return null;

    // The 21-bit zero check above leaves the position at stype, so this read takes the middle 5
    // bits.
    stype = readNextImmediate(image, Type.CARD(5));

    if (!matchNextOpc(image, BitVector.valueOf("001111", 2, 6)))
      return null;

    return newResult(new sync(stype));
  }
}
