/*
 * Recognizes a 32-bit word with prefix 010110 and five zero bits after the register, and decodes
 * it into a blezl operation. The register is read through DecoderR and the offset as
 * TypeDefs.SHORT. The first check that fails yields null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.blezl;

public final class DecoderBlezl extends DecoderItem {

  private static DecoderBlezl instance = null;

  public static DecoderBlezl get() {
    if (null == instance) {
      instance = new DecoderBlezl();
    }
    return instance;
  }

  private DecoderBlezl() {
    // Of the 32 mask bits, only the prefix and the five bits after the register must equal the
    // pattern, so the register and offset bits may hold any value.
    super(32, true,
        "01011000000000000000000000000000",
        "11111100000111110000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    R rs = null;
    Immediate offset = null;

    if ( !matchNextOpc(image, BitVector.valueOf("010110",2,6)) ) return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    if ( !matchNextOpc(image, BitVector.valueOf("00000",2,5)) ) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new blezl(rs,offset));
  }
}
