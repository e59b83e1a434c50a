/*
 * Decodes a 32-bit word as dsrl32: the top 11 bits must be zero, then rt and rd are read as
 * registers, sa as an unsigned 5-bit immediate, and the low 6 bits must be 111110. A null register
 * stops decode with null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dsrl32;

public final class DecoderDsrl32 extends DecoderItem {

  private static DecoderDsrl32 instance = null;

  public static DecoderDsrl32 get() {
    if (null == instance) {
      instance = new DecoderDsrl32();
    }

    return instance;
  }

  /**
   * The 15 free bits between the masked ends hold rt, rd and sa.
   */
  private DecoderDsrl32() {
    super(32, true, "00000000000000000000000000111110",
          "11111111111000000000000000111111");
  }


  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();

    final TempVars __tmp__ = TempVars.newFactory().create();

    R rt = null;
    R rd = null;
    Immediate sa = null;

    if (!matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11))) {
      return null;
    }

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }

    rd = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rd) {
      return null;
    }

    sa = readNextImmediate(image, Type.CARD(5));

    // dsrl's function is 111010, so only bit 2 of this field tells the two words apart.
    if (!matchNextOpc(image, BitVector.valueOf("111110", 2, 6))) {
      return null;
    }

    return newResult(new dsrl32(rd, rt, sa));
  }
}
