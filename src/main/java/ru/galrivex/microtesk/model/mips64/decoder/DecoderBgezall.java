/*
 * Turns a 32-bit word matching its pattern into a bgezall operation on a register and an offset.
 * It shares the 000001 prefix with several decoders here, so the five bits after the register,
 * 10011, carry the distinction. Those bits and the prefix are checked by the mask and again during
 * the sequential read.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.bgezall;

public final class DecoderBgezall extends DecoderItem {

  private static DecoderBgezall instance = null;

  public static DecoderBgezall get() {
    if (null == instance) {
      instance = new DecoderBgezall();
    }
    return instance;
  }

  private DecoderBgezall() {
    super(32, true,
        "00000100000100110000000000000000",
        "11111100000111110000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    R rs = null;
    Immediate offset = null;

    if ( !matchNextOpc(image, BitVector.valueOf("000001",2,6)) ) return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    if ( !matchNextOpc(image, BitVector.valueOf("10011",2,5)) ) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    // A null offset read rejects the word even though every fixed bit matched.
    if (null == offset) return null;

    return newResult(new bgezall(rs,offset));
  }
}
