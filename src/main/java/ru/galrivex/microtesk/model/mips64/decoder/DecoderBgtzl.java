/*
 * Decodes a 32-bit word into a bgtzl operation with a register and an offset. It differs from
 * DecoderBgtz only in its six-bit prefix, 010111 instead of 000111. Both require 00000 after the
 * register, and each stage of the read returns null on a mismatch.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.bgtzl;

public final class DecoderBgtzl extends DecoderItem {

  private static DecoderBgtzl instance = null;

  public static DecoderBgtzl get() {
    if (null == instance) {
      instance = new DecoderBgtzl();
    }
    return instance;
  }

  private DecoderBgtzl() {
    super(32, true,
        "01011100000000000000000000000000",
        "11111100000111110000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    R rs = null;
    Immediate offset = null;

    if ( !matchNextOpc(image, BitVector.valueOf("010111",2,6)) ) return null;

    // DecoderR reads the register field, and a null result rejects the whole word, so no partial
    // operation is built.
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    if ( !matchNextOpc(image, BitVector.valueOf("00000",2,5)) ) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    // This is reached only when all fields matched, and newResult wraps the operation.
    return newResult(new bgtzl(rs,offset));
  }
}
