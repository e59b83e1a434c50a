/*
 * Decodes a 32-bit word into a bltz operation with a register and an offset. Its prefix 000001 is
 * shared with other decoders here, and it is the case whose five bits after the register are all
 * zero. For example, a word of 000001, any register, 00000, then any offset is accepted.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.bltz;

public final class DecoderBltz extends DecoderItem {

  private static DecoderBltz instance = null;

  public static DecoderBltz get() {
    if (null == instance) {
      instance = new DecoderBltz();
    }
    return instance;
  }

  private DecoderBltz() {
    super(32, true,
        "00000100000000000000000000000000",
        "11111100000111110000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    // A failed mask test returns null before the read position is reset.
    if ( !isOpcMatch(image) ) return null;
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    R rs = null;
    Immediate offset = null;

    if ( !matchNextOpc(image, BitVector.valueOf("000001",2,6)) ) return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    if ( !matchNextOpc(image, BitVector.valueOf("00000",2,5)) ) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new bltz(rs,offset));
  }
}
