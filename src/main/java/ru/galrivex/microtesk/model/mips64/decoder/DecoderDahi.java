/*
 * Decodes a 32-bit dahi encoding into a dahi operation with register rs and a 16-bit immediate.
 * The shared instance screens the image with the pattern and mask. decode then reads the opcode,
 * rs, a 5-bit selector and the immediate in order, and returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dahi;

public final class DecoderDahi extends DecoderItem {

  private static DecoderDahi instance = null;

  public static DecoderDahi get() {
    if (null == instance) {
      instance = new DecoderDahi();
    }
    return instance;
  }

  private DecoderDahi() {
    // The mask fixes opcode 000001 and the 00110 field, and that field alone separates this
    // pattern from dati's 11110 and bgezal's 10001. Example: 0x04860001 gives rs field 4 and
    // immediate 1.
    super(32, true,
        "00000100000001100000000000000000",
        "11111100000111110000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    R rs = null;
    Immediate immediate = null;

    if ( !matchNextOpc(image, BitVector.valueOf("000001",2,6)) ) return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    if ( !matchNextOpc(image, BitVector.valueOf("00110",2,5)) ) return null;

    immediate = readNextImmediate(image, TypeDefs.SHORT);
    if (null == immediate) return null;

    return newResult(new dahi(rs,immediate));
  }
}
