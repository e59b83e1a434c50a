/*
 * Decodes a 16-bit word as jpe carrying a signed 8-bit relative operand. It is a singleton item
 * whose decode checks the whole word, resets its position, consumes one 8-bit opcode field and
 * reads a signed byte. It returns null on mismatch, otherwise a result wrapping a new jpe.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jpe;

public final class DecoderJpe extends DecoderItem {
  private static DecoderJpe instance = null;
  
  public static DecoderJpe get() {
    if (null == instance) {
      instance = new DecoderJpe();
    }
    
    return instance;
  }

  private DecoderJpe() {
    // The pattern 0111101000000000 under mask 1111111100000000 constrains only the high byte. The
    // low byte is left free for the displacement.
    super(
      16,
      true,
      "0111101000000000",
      "1111111100000000"
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    Immediate rel = null;
    if (!matchNextOpc(insn, BitVector.valueOf("01111010", 2, 8))) {
      return null;
    }
    rel = readNextImmediate(insn, TypeDefs.SBYTE);

    return newResult(new jpe(rel));
  }
}
