/*
 * Decodes a 32-bit word into a blez operation made of a register and an offset. A whole-word test
 * against the pattern and mask comes first. The ordered field walk after it repeats the fixed-bit
 * checks because each match also advances the read position.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.blez;

public final class DecoderBlez extends DecoderItem {

  private static DecoderBlez instance = null;

  public static DecoderBlez get() {
    if (null == instance) {
      instance = new DecoderBlez();
    }
    return instance;
  }

  private DecoderBlez() {
    super(32, true,
        "00011000000000000000000000000000",
        "11111100000111110000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    R rs = null;
    Immediate offset = null;

    // Prefix 000110 selects blez, while DecoderBlezl uses 010110 with the same remaining layout.
    if ( !matchNextOpc(image, BitVector.valueOf("000110",2,6)) ) return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    if ( !matchNextOpc(image, BitVector.valueOf("00000",2,5)) ) return null;

    // The offset is read as TypeDefs.SHORT from the bits left after the fixed field.
    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new blez(rs,offset));
  }
}
