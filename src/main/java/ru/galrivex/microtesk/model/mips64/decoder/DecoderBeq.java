/*
 * Decodes beq words with opcode 000100 into beq(rs, rt, offset). It reads two registers and a
 * SHORT offset in encoding order, or returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.beq;

public final class DecoderBeq extends DecoderItem {

  private static DecoderBeq instance = null;

  public static DecoderBeq get() {
    if (null == instance) {
      instance = new DecoderBeq();
    }

    return instance;
  }

  private DecoderBeq() {
    // Only the six opcode bits are fixed.
    super(32, true, "00010000000000000000000000000000",
          "11111100000000000000000000000000");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rs = null;
    R rt = null;
    Immediate offset = null;

    if (!matchNextOpc(image, BitVector.valueOf("000100", 2, 6))) {
      return null;
    }

    // Registers are read rs then rt, and the constructor takes them in the same order, unlike
    // addi, which takes rt first.
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    // Read as SHORT, a 16-bit INT type, with no null check.
    offset = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new beq(rs, rt, offset));
  }
}
