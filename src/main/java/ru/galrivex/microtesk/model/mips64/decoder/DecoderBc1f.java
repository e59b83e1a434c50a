/*
 * Recognizes a 32-bit instruction word and builds a bc1f operation from its cc and offset fields.
 * The constructor's pattern and mask give a whole-word test. decode then walks the fields left to
 * right, matching fixed bits and reading operands, and returns null at the first mismatch.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.bc1f;

public final class DecoderBc1f extends DecoderItem {

  private static DecoderBc1f instance = null;

  public static DecoderBc1f get() {
    if (null == instance) {
      instance = new DecoderBc1f();
    }
    return instance;
  }

  private DecoderBc1f() {
    // The mask fixes the leading eleven bits and the two bits after cc, which must be 00 here. The
    // cc and offset bits are left free.
    super(32, true,
        "01000101000000000000000000000000",
        "11111111111000110000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    Immediate cc = null;
    Immediate offset = null;

    if ( !matchNextOpc(image, BitVector.valueOf("01000101000",2,11)) ) return null;

    cc = readNextImmediate(image, Type.CARD(3));

    if ( !matchNextOpc(image, BitVector.valueOf("0",2,1)) ) return null;

    if ( !matchNextOpc(image, BitVector.valueOf("0",2,1)) ) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new bc1f(cc,offset));
  }
}
