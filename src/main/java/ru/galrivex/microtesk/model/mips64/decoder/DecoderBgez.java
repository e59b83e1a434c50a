/*
 * Decodes a 32-bit word into a bgez operation holding a register and an offset. The mask fixes the
 * six-bit prefix and the five bits after the register field. decode reads the prefix, hands the
 * register to DecoderR, checks those five bits and reads the offset, returning null on any
 * failure.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.bgez;

public final class DecoderBgez extends DecoderItem {

  private static DecoderBgez instance = null;

  public static DecoderBgez get() {
    if (null == instance) {
      instance = new DecoderBgez();
    }
    return instance;
  }

  private DecoderBgez() {
    super(32, true,
        "00000100000000010000000000000000",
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

    // 00001 here separates bgez from bltz (00000), bgezl (00011) and the other decoders sharing
    // prefix 000001.
    if ( !matchNextOpc(image, BitVector.valueOf("00001",2,5)) ) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new bgez(rs,offset));
  }
}
