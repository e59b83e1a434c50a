/*
 * Decodes a 32-bit word into a bgezl operation from a register and an offset. After a
 * pattern-and-mask test, fields are read in order: the six fixed prefix bits, a register via
 * DecoderR, five fixed bits, then the offset. A failure at any step gives null rather than an
 * exception.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.bgezl;

public final class DecoderBgezl extends DecoderItem {

  private static DecoderBgezl instance = null;

  public static DecoderBgezl get() {
    if (null == instance) {
      instance = new DecoderBgezl();
    }
    return instance;
  }

  private DecoderBgezl() {
    super(32, true,
        "00000100000000110000000000000000",
        "11111100000111110000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    // Puts the read cursor back at the start so the reads below begin at the first bit.
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    R rs = null;
    Immediate offset = null;

    if ( !matchNextOpc(image, BitVector.valueOf("000001",2,6)) ) return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    if ( !matchNextOpc(image, BitVector.valueOf("00011",2,5)) ) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new bgezl(rs,offset));
  }
}
