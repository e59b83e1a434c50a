/*
 * Turns a 32-bit instruction image into an lwc2 operation, with a longer fixed prefix than the
 * other load decoders here. An 11-bit prefix must match, then rt, then base, followed by an 11-bit
 * unsigned offset. Null is returned if the prefix or a register read fails. get provides one
 * shared instance.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.lwc2;

public final class DecoderLwc2 extends DecoderItem {
  private static DecoderLwc2 instance = null;
  /**
   * Builds the instance on the first call and returns the same object afterwards.
   */
  public static DecoderLwc2 get() {
    if (null == instance) {
      instance = new DecoderLwc2();
    }
    return instance;
  }

  private DecoderLwc2() {
    // Here the mask covers the eleven leftmost bits, not just six. Those bits must read
    // 01001001010, leaving 5 + 5 + 11 = 21 bits for rt, base and offset.
    super(32,
          true,
          "01001001010000000000000000000000",
          "11111111111000000000000000000000");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // Rewinds the cursor so the 11-bit prefix is matched from the leftmost bit.
    resetPosition();

    final TempVars vars = TempVars.newFactory().create();
    R rt = null;
    Immediate offset = null;
    R base = null;

    // 010010 01010 rt:5 base:5 offset[10-0]:11
    if (!matchNextOpc(image, BitVector.valueOf("01001001010", 2, 11))) {
      return null;
    }
    // In this layout rt comes before base. Reading base first would swap the two registers.
    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt) {
      return null;
    }
    base = (R) readNextPrimitive(image, DecoderR.get());
    if (null == base) {
      return null;
    }

    // The offset is 11 bits wide and read as CARD(11), not the 16-bit SHORT used by the other load
    // decoders.
    offset = readNextImmediate(image, Type.CARD(11));
    return newResult(new lwc2(rt, offset, base));
  }
}
