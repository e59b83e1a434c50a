/*
 * Decodes a 16-bit word as jpo with a signed byte displacement. isOpcMatch rejects words whose
 * high byte differs from the pattern. After resetPosition, the opcode byte is matched again and
 * the SBYTE immediate is read from what follows. A null return signals that the word is not jpo.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jpo;

public final class DecoderJpo extends DecoderItem {
  private static DecoderJpo instance = null;
  
  public static DecoderJpo get() {
    if (null == instance) {
      instance = new DecoderJpo();
    }
    
    return instance;
  }

  private DecoderJpo() {
    super(
      16,
      true,
      "0111101100000000",
      "1111111100000000"
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    Immediate rel = null;
    // If this check fails after isOpcMatch has passed, decode still returns null; the only
    // successful path reaches newResult.
    if (!matchNextOpc(insn, BitVector.valueOf("01111011", 2, 8))) {
      return null;
    }
    rel = readNextImmediate(insn, TypeDefs.SBYTE);

    return newResult(new jpo(rel));
  }
}
