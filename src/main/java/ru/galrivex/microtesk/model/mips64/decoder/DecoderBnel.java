/*
 * Decodes a 32-bit bnel encoding into a bnel operation with registers rs and rt and a 16-bit
 * offset. decode uses the shared instance from get(). It screens the opcode under the mask, then
 * reads the opcode, rs, rt and the offset in image order, and returns null when a match or
 * register read fails.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.bnel;

public final class DecoderBnel extends DecoderItem {

  private static DecoderBnel instance = null;

  public static DecoderBnel get() {
    if (null == instance) {
      instance = new DecoderBnel();
    }

    return instance;
  }

  private DecoderBnel() {
    // The layout is the same as bne's, and only opcode 010101 differs from bne's 000101. Example:
    // 0x54220003 gives rs 1, rt 2 and offset 3.
    super(32, true, "01010100000000000000000000000000",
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

    if (!matchNextOpc(image, BitVector.valueOf("010101", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    offset = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new bnel(rs, rt, offset));
  }
}
