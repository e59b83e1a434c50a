/*
 * Checks a 32-bit word against a fixed pattern, then rereads it field by field: eleven fixed bits,
 * a three-bit cc immediate, two single fixed bits (1 then 0), then the offset. Any fixed-bit
 * mismatch or a null offset makes decode return null. Otherwise a bc1fl operation is wrapped in a
 * result.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.bc1fl;

public final class DecoderBc1fl extends DecoderItem {

  private static DecoderBc1fl instance = null;

  public static DecoderBc1fl get() {
    if (null == instance) {
      instance = new DecoderBc1fl();
    }
    return instance;
  }

  private DecoderBc1fl() {
    super(32, true,
        "01000101000000100000000000000000",
        "11111111111000110000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    // Puts the field cursor back at the start so the sequential reads begin at the first bit,
    // whatever an earlier call left.
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    Immediate cc = null;
    Immediate offset = null;

    if ( !matchNextOpc(image, BitVector.valueOf("01000101000",2,11)) ) return null;

    cc = readNextImmediate(image, Type.CARD(3));

    if ( !matchNextOpc(image, BitVector.valueOf("1",2,1)) ) return null;

    if ( !matchNextOpc(image, BitVector.valueOf("0",2,1)) ) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new bc1fl(cc,offset));
  }
}
