/*
 * Recognizes a 32-bit sltiu word. Its pattern and mask have the same shape as slti's, differing
 * only in the opcode, 001011 versus 001010. decode reads rs and then rt through DecoderREG, then
 * an immediate as TypeDefs.SHORT, and builds sltiu from them.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.sltiu;

public final class DecoderSltiu extends DecoderItem {
  private static DecoderSltiu instance = null;

  public static DecoderSltiu get() {
    if (null == instance) {
      instance = new DecoderSltiu();
    }
    return instance;
  }

  private DecoderSltiu() {
    super(32, true, "00101100000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    REG rs = null;
    REG rt = null;
    Immediate imm = null;

    // Each matchNext and readNext call consumes the following bits from the position just reset,
    // so these steps must stay in encoding order.
    if (!matchNextOpc(image, BitVector.valueOf("001011", 2, 6)))
      return null;
    rs = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rs)
      return null;
    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rt)
      return null;
    imm = readNextImmediate(image, TypeDefs.SHORT);

    return newResult(new sltiu(rt, rs, imm));
  }
}
