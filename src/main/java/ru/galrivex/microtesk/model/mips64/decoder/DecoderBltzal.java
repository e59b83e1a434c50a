/*
 * Decodes a 32-bit word into a bltzal operation on a register and an offset. The word must carry
 * prefix 000001 and the bits 10000 after the register. Both are enforced by the mask up front and
 * again during the left-to-right read, which also extracts the register through DecoderR and the
 * offset.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.bltzal;

public final class DecoderBltzal extends DecoderItem {

  private static DecoderBltzal instance = null;

  public static DecoderBltzal get() {
    if (null == instance) {
      instance = new DecoderBltzal();
    }
    return instance;
  }

  private DecoderBltzal() {
    super(32, true,
        "00000100000100000000000000000000",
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

    // 10000 differs from bltz's 00000 only in its first bit.
    if ( !matchNextOpc(image, BitVector.valueOf("10000",2,5)) ) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new bltzal(rs,offset));
  }
}
