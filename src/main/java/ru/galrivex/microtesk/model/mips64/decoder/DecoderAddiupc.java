/*
 * Decodes addiupc words made of opcode 111011, one register, two zero bits and a 19-bit CARD
 * immediate. It returns addiupc(rs, immediate), or null on any mismatch.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.addiupc;

public final class DecoderAddiupc extends DecoderItem {

  private static DecoderAddiupc instance = null;

  public static DecoderAddiupc get() {
    if (null == instance) {
      instance = new DecoderAddiupc();
    }

    return instance;
  }

  private DecoderAddiupc() {
    // The mask also fixes bits 20 and 19 to zero. Bits 25..21 stay free for rs, so 6 + 5 + 2 + 19
    // = 32.
    super(32, true, "11101100000000000000000000000000",
          "11111100000110000000000000000000");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    // There is no rt in this encoding; rs is the only register operand.
    R rs = null;
    Immediate immediate = null;

    if (!matchNextOpc(image, BitVector.valueOf("111011", 2, 6))) {
      return null;
    }

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }

    // Checks the two zero bits again during the sequential walk.
    if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
      return null;
    }

    // Read as Type.CARD(19), covering bits 18..0.
    immediate = readNextImmediate(image, Type.CARD(19));

    return newResult(new addiupc(rs, immediate));
  }
}
