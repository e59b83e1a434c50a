/*
 * Decodes a 32-bit word into a bc1t operation with cc and offset operands. A pattern-and-mask test
 * rejects non-matching words first. Only then are the fields consumed in order, and each step
 * returns null if its fixed bits differ or the offset cannot be read.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.bc1t;

public final class DecoderBc1t extends DecoderItem {

  private static DecoderBc1t instance = null;

  public static DecoderBc1t get() {
    if (null == instance) {
      instance = new DecoderBc1t();
    }
    return instance;
  }

  private DecoderBc1t() {
    super(32, true,
        "01000101000000010000000000000000",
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

    // This 1, after the 0 above, distinguishes the word from bc1f (00), bc1fl (10) and bc1tl (11).
    if ( !matchNextOpc(image, BitVector.valueOf("1",2,1)) ) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new bc1t(cc,offset));
  }
}
