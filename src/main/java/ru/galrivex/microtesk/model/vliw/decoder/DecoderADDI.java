/*
 * Turns a 32-bit image whose top six bits are 001000 into an ADDI operation. Fields are read left
 * to right: 6 opcode bits, then rs, then rt, then a SHORT immediate. A failed opcode match or
 * register read yields null.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.model.vliw.op.ADDI;

public final class DecoderADDI extends DecoderItem {
  private static DecoderADDI instance = null;

  public static DecoderADDI get() {
    if (null == instance) {
      instance = new DecoderADDI();
    }
    return instance;
  }

  private DecoderADDI() {
    // The mask fixes only the top six bits, and decode matches their value 001000 again.
    super(32, true, "00100000000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    // The shared instance keeps a read position between calls, so it must restart before this
    // image's fields are read.
    resetPosition();

    R rs = null;
    R rt = null;
    Immediate imm = null;

    if (!matchNextOpc(image, BitVector.valueOf("001000", 2, 6)))
      return null;
    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;
    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;
    imm = readNextImmediate(image, TypeDefs.SHORT);

    // The operation takes rt before rs, the order the ADDI metadata lists its arguments.
    return newResult(new ADDI(rt, rs, imm));
  }
}
