/*
 * Decodes a 5-bit field into an F operand by reading one INDEX-typed immediate. The other decoders
 * get the shared instance through get() and pass it to readNextPrimitive.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.F;

public final class DecoderF extends DecoderItem {
  private static DecoderF instance = null;

  public static DecoderF get() {
    if (null == instance) {
      instance = new DecoderF();
    }

    return instance;
  }

  private DecoderF() {
    // The width is 5 and both pattern strings are null, so this field carries no fixed bits of its
    // own.
    super(5, true, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
       return null;
    }

    resetPosition();
    Immediate i = null;

    i = readNextImmediate(image, TypeDefs.INDEX);
    return newResult(new F(i));
  }
}
