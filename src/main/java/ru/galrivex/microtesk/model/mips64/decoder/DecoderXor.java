/*
 * Turns a 32-bit image into an xor operation, or null on any mismatch. After the masked opcode
 * check, decode reads a 6-bit fixed prefix, the three register fields rs, rt and rd through the
 * register decoder, and an 11-bit fixed suffix. A register that fails to decode stops the whole
 * decode.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.xor;

public final class DecoderXor extends DecoderItem {
  private static DecoderXor instance = null;

  public static DecoderXor get() {
    if (null == instance) {
      instance = new DecoderXor();
    }

    return instance;
  }

  private DecoderXor() {
    // Six set bits at the top and eleven at the bottom leave 15 clear bits, which hold the three
    // register fields.
    super(32, true, "00000000000000000000000000100110", "11111100000000000000011111111111");
  }

  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    TempVars vars__ = TempVars.newFactory().create();

    ru.galrivex.microtesk.model.mips64.mode.R rd = null;
    ru.galrivex.microtesk.model.mips64.mode.R rs = null;
    ru.galrivex.microtesk.model.mips64.mode.R rt = null;

    if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
      return null;
    }
    rs = (ru.galrivex.microtesk.model.mips64.mode.R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    rt = (ru.galrivex.microtesk.model.mips64.mode.R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }
    rd = (ru.galrivex.microtesk.model.mips64.mode.R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("00000100110", 2, 11))) {
      return null;
    }
    // The arguments are reordered from the read order rs, rt, rd to rd, rs, rt.
    return newResult(new xor(rd, rs, rt));
  }
}
