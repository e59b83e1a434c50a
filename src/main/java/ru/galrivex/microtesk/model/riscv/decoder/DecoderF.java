/*
 * Decodes a 5-bit field into an F operand by reading it as a Type.CARD(5) immediate. The
 * instruction decoders call it through readNextPrimitive for each of their F register fields.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class DecoderF extends DecoderItem {

  private static DecoderF instance = null;

  public static DecoderF get() {
    if (null == instance) {
      instance = new DecoderF();
    }

    return instance;
  }

  private DecoderF() {
    // The width is 5, and unlike the instruction decoders it passes no pattern and no mask to the
    // base constructor.
    super(5, true, null, null);
  }

  public DecoderResult decode(final BitVector ib) {
    if (!isOpcMatch(ib)) {
      return null;
    }

    resetPosition();
    final TempVars vars__ = TempVars.newFactory().create();

    Immediate i;

    i = null;
    // The immediate is passed straight to F; there is no null check here like the ones in the
    // instruction decoders.
    i = readNextImmediate(ib, Type.CARD(5));

    return newResult(new F(i));
  }
}
