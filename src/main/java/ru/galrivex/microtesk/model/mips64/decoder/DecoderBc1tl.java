/*
 * Recognizes the 32-bit word pattern for bc1tl and puts its cc and offset immediates into a new
 * operation. Matching happens twice: once against the whole-word pattern and mask, then field by
 * field as the cursor advances. Both checks must agree on the fixed bits.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.bc1tl;

public final class DecoderBc1tl extends DecoderItem {

  private static DecoderBc1tl instance = null;

  public static DecoderBc1tl get() {
    if (null == instance) {
      instance = new DecoderBc1tl();
    }
    return instance;
  }

  private DecoderBc1tl() {
    super(32, true,
        "01000101000000110000000000000000",
        "11111111111000110000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    Immediate cc = null;
    Immediate offset = null;

    // Rechecking the leading eleven bits is what moves the cursor past them to the cc field.
    if ( !matchNextOpc(image, BitVector.valueOf("01000101000",2,11)) ) return null;

    cc = readNextImmediate(image, Type.CARD(3));

    if ( !matchNextOpc(image, BitVector.valueOf("1",2,1)) ) return null;

    if ( !matchNextOpc(image, BitVector.valueOf("1",2,1)) ) return null;

    // Read last, the offset takes the bits left after the two fixed 1s.
    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new bc1tl(cc,offset));
  }
}
