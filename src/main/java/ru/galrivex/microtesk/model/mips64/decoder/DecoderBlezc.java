/*
 * Decodes a 32-bit image as a blezc operation with register rt and a 16-bit offset. decode runs on
 * the shared instance from get(). It tests the masked pattern, then reads the opcode, a zero
 * field, rt and the offset in image order, and returns null on the first failure.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.blezc;

public final class DecoderBlezc extends DecoderItem {

  private static DecoderBlezc instance = null;

  public static DecoderBlezc get() {
    if (null == instance) {
      instance = new DecoderBlezc();
    }
    return instance;
  }

  private DecoderBlezc() {
    // Only the opcode 010110 tells this pattern apart from blezalc's 000110. Example: 0x58030008
    // gives rt field 3 and offset field 8.
    super(32, true,
        "01011000000000000000000000000000",
        "11111111111000000000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    R rt = null;
    Immediate offset = null;

    if ( !matchNextOpc(image, BitVector.valueOf("010110",2,6)) ) return null;

    if ( !matchNextOpc(image, BitVector.valueOf("00000",2,5)) ) return null;

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new blezc(rt,offset));
  }
}
