/*
 * Decodes a 16-bit word as jo carrying a signed 8-bit relative operand. The pre-check with
 * isOpcMatch rejects non-matching words before any reading starts. The ordered matchNextOpc and
 * readNextImmediate calls then rebuild the operand from the low byte. Null is returned on any
 * mismatch.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jo;

public final class DecoderJo extends DecoderItem {
  private static DecoderJo instance = null;
  
  public static DecoderJo get() {
    if (null == instance) {
      instance = new DecoderJo();
    }
    
    return instance;
  }

  private DecoderJo() {
    super(
      16,
      true,
      "0111000000000000",
      "1111111100000000"
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    Immediate rel = null;
    // This byte repeats the top eight bits of the constructor pattern. If this check fails, no
    // immediate is read and nothing is built.
    if (!matchNextOpc(insn, BitVector.valueOf("01110000", 2, 8))) {
      return null;
    }
    rel = readNextImmediate(insn, TypeDefs.SBYTE);

    return newResult(new jo(rel));
  }
}
