/*
 * Decodes a 24-bit word as lea_r16label, taking a 16-bit register and a signed word immediate. The
 * whole word must first match the five fixed leading bits. After the reset, the fixed field is
 * consumed, the register field is delegated to the DecoderR16 singleton, and the rest is read as
 * SWORD. A failure at any step returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.op.lea_r16label;

public final class DecoderLea_r16label extends DecoderItem {
  private static DecoderLea_r16label instance = null;
  
  public static DecoderLea_r16label get() {
    if (null == instance) {
      instance = new DecoderLea_r16label();
    }
    
    return instance;
  }

  private DecoderLea_r16label() {
    super(
      24,
      true,
      "101110000000000000000000",
      "111110000000000000000000"
    );
  }
  
  public DecoderResult decode(BitVector insn) {
    if (!isOpcMatch(insn)) {
      return null;
    }
    resetPosition();

    R16 op1 = null;
    Immediate rel = null;
    // Layout is 5 fixed bits, a 3-bit register field and a 16-bit SWORD immediate: 5 + 3 + 16 =
    // 24, the width passed to super.
    if (!matchNextOpc(insn, BitVector.valueOf("10111", 2, 5))) {
      return null;
    }
    op1 = (R16) readNextPrimitive(insn, DecoderR16.get());
    // A null from DecoderR16 ends the decode before the immediate is read.
    if (null == op1) {
      return null;
    }
    rel = readNextImmediate(insn, TypeDefs.SWORD);

    return newResult(new lea_r16label(op1, rel));
  }
}
