/*
 * Decodes a 16-bit instruction word into a jns operation carrying a signed relative displacement.
 * The whole word is first tested against the fixed pattern given to the constructor. Then the same
 * bits are consumed in order: one 8-bit opcode field, then a signed byte immediate. A mismatch at
 * any stage returns null instead of a result.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jns;

public final class DecoderJns extends DecoderItem {
  private static DecoderJns instance = null;
  
  /**
   * The first call builds the single instance. Every later call returns that same object, so its
   * read position is shared across all decodes.
   */
  public static DecoderJns get() {
    if (null == instance) {
      instance = new DecoderJns();
    }
    
    return instance;
  }

  private DecoderJns() {
    super(
      16,
      true,
      "0111100100000000",
      "1111111100000000"
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    // Runs only after the whole-word check passes, so the matchNextOpc and readNextImmediate calls
    // below start from the first bit of insn.
    resetPosition();

    Immediate rel = null;
    if (!matchNextOpc(insn, BitVector.valueOf("01111001", 2, 8))) {
      return null;
    }
    rel = readNextImmediate(insn, TypeDefs.SBYTE);

    return newResult(new jns(rel));
  }
}
