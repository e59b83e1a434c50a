/*
 * Decodes a 16-bit word as jnz with a signed byte displacement. It follows a fixed sequence of
 * steps: check the whole word against the constructor pattern, reset the read position, consume
 * the 8-bit opcode field, then read the immediate. The decoder is a lazily created singleton, and
 * null means the word is not this instruction.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.op.jnz;

public final class DecoderJnz extends DecoderItem {
  private static DecoderJnz instance = null;
  
  public static DecoderJnz get() {
    if (null == instance) {
      instance = new DecoderJnz();
    }
    
    return instance;
  }

  private DecoderJnz() {
    // Width 16 is 8 fixed opcode bits plus an 8-bit SBYTE immediate. The mask's eight leading 1s
    // cover exactly the byte that matchNextOpc checks again below.
    super(
      16,
      true,
      "0111010100000000",
      "1111111100000000"
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    Immediate rel = null;
    if (!matchNextOpc(insn, BitVector.valueOf("01110101", 2, 8))) {
      return null;
    }
    rel = readNextImmediate(insn, TypeDefs.SBYTE);

    return newResult(new jnz(rel));
  }
}
