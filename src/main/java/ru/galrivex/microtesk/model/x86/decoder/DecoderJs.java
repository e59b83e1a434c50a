/*
 * Decodes a 16-bit word as js with a signed 8-bit relative operand. The flow is the same check,
 * reset, match and read sequence used by the other single-byte conditional jump decoders in this
 * package. Null is returned when any step fails.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.js;

public final class DecoderJs extends DecoderItem {
  private static DecoderJs instance = null;
  
  public static DecoderJs get() {
    if (null == instance) {
      instance = new DecoderJs();
    }
    
    return instance;
  }

  private DecoderJs() {
    super(
      16,
      true,
      "0111100000000000",
      "1111111100000000"
    );
  }
  
  /**
   * Returns null on any mismatch. Otherwise it returns newResult wrapping a js built from the one
   * immediate. The layout is 8 opcode bits plus 8 SBYTE bits, 16 in total.
   */
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    Immediate rel = null;
    if (!matchNextOpc(insn, BitVector.valueOf("01111000", 2, 8))) {
      return null;
    }
    rel = readNextImmediate(insn, TypeDefs.SBYTE);

    return newResult(new js(rel));
  }
}
