/*
 * Recognizes a 32-bit word with prefix 000111 and an all-zero five-bit field after the register,
 * and builds a bgtz operation from the register and offset. The constructor's mask pins exactly
 * those eleven bits. decode then re-reads them in order while pulling out the operands.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.bgtz;

public final class DecoderBgtz extends DecoderItem {

  private static DecoderBgtz instance = null;

  /**
   * Builds the decoder on the first call and returns the same object afterwards.
   */
  public static DecoderBgtz get() {
    if (null == instance) {
      instance = new DecoderBgtz();
    }
    return instance;
  }

  private DecoderBgtz() {
    super(32, true,
        "00011100000000000000000000000000",
        "11111100000111110000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    R rs = null;
    Immediate offset = null;

    if ( !matchNextOpc(image, BitVector.valueOf("000111",2,6)) ) return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    // The register field must be followed by 00000 for this opcode.
    if ( !matchNextOpc(image, BitVector.valueOf("00000",2,5)) ) return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) return null;

    return newResult(new bgtz(rs,offset));
  }
}
