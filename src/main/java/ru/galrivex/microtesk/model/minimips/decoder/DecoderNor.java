/*
 * Recognizes a 32-bit register-to-register nor word. decode matches the zero opcode, reads three
 * five-bit registers in encoding order rs, rt, rd via DecoderREG, and requires the 11-bit tail
 * 00000100111. The mask's zeros span bits 6 to 20, just those register fields, and a null at any
 * step abandons the decode.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.nor;

public final class DecoderNor extends DecoderItem {
  private static DecoderNor instance = null;

  public static DecoderNor get() {
    if (null == instance) {
      instance = new DecoderNor();
    }
    return instance;
  }

  private DecoderNor() {
    super(32, true, "00000000000000000000000000100111", "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    REG rs = null;
    REG rt = null;
    REG rd = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;
    rs = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rs)
      return null;
    rt = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rt)
      return null;
    rd = (REG) readNextPrimitive(image, DecoderREG.get());
    if (null == rd)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("00000100111", 2, 11)))
      return null;

    // The constructor takes rd first, so rd, read last from the word, is passed first, followed by
    // rs and rt.
    return newResult(new nor(rd, rs, rt));
  }
}
