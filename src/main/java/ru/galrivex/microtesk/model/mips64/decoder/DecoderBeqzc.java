/*
 * Decodes a 32-bit word into a beqzc operation from a register operand and an offset. Only the
 * leading six bits are fixed, so any word with that prefix passes the mask. The register comes
 * from the shared DecoderR and the offset from a 21-bit CARD read.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.beqzc;

public final class DecoderBeqzc extends DecoderItem {

  private static DecoderBeqzc instance = null;

  public static DecoderBeqzc get() {
    if (null == instance) {
      instance = new DecoderBeqzc();
    }
    return instance;
  }

  private DecoderBeqzc() {
    super(32, true,
        "11011000000000000000000000000000",
        "11111100000000000000000000000000");
  }

  public DecoderResult decode(BitVector image) {

    if ( !isOpcMatch(image) ) return null;
    resetPosition();

    TempVars vars = TempVars.newFactory().create();
    R rs = null;
    Immediate offset = null;

    if ( !matchNextOpc(image, BitVector.valueOf("110110",2,6)) ) return null;

    // DecoderR reads the register field, and a null result rejects the whole word, so no partial
    // operation is built.
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) return null;

    offset = readNextImmediate(image, Type.CARD(21));
    if (null == offset) return null;

    return newResult(new beqzc(rs,offset));
  }
}
