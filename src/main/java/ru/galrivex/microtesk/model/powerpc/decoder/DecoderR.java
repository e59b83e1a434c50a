/*
 * Decodes a 5-bit register field into an R operand. Other decoders use it through
 * readNextPrimitive to read their rs and ra fields.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class DecoderR extends DecoderItem {

  private static DecoderR instance = null;

  public static DecoderR get() {
    if (null == instance) {
      instance = new DecoderR();
    }
    return instance;
  }

  /**
   * Both masks are null, so this field has no fixed bits to check.
   */
  private DecoderR() {
    super(
      5 /* length */,
      true,
      null /* fixedValueMask */,
      null /* fixedBitMask */
    );
  }

  /**
   * After resetPosition, reads the whole field as one 5-bit immediate and wraps it in a new R. For
   * example, the field 00011 yields the register value 3, and the 5-bit width allows 32 distinct
   * values.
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

    Immediate i = null;

    // OP addressing mode: [i]
    i = readNextImmediate(image, Type.CARD(5));

    // creation of new instance
    return newResult(
      new R(
        /* OP */ i
      )
    );
  }
}
