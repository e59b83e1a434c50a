/*
 * Decodes one 32-bit word into a bltzall operation holding a register and a SHORT offset. get()
 * returns one shared instance, created on first call. decode tests the whole word against the
 * fixed pattern, then reads its fields left to right, and returns null as soon as a fixed field or
 * an operand read fails.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderBltzall extends DecoderItem {
  private static DecoderBltzall instance = null;

  public static DecoderBltzall get() {
    if (null == instance) {
      instance = new DecoderBltzall();
    }
    return instance;
  }

  /**
   * The mask leaves open the 5 bits after the 6-bit prefix and the last 16 bits, which are the
   * spans that rs and offset fill.
   */
  private DecoderBltzall() {
    super(32,
          true,
          "00000100000100100000000000000000",
          "11111100000111110000000000000000");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // The instance is shared, so its read position is reset before each decode walks the fields
    // from the start.
    resetPosition();

    final TempVars vars__ =
      TempVars.newFactory().create();

    ru.galrivex.microtesk.model.mips64.mode.R rs = null;
    Immediate offset = null;
    if (!matchNextOpc(image, BitVector.valueOf("000001", 2, 6))) {
      return null;
    }
    rs = (ru.galrivex.microtesk.model.mips64.mode.R)readNextPrimitive(image, DecoderR.get());
    if (null == rs) {
      return null;
    }
    if (!matchNextOpc(image, BitVector.valueOf("10010", 2, 5))) {
      return null;
    }
    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) {
      return null;
    }
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.bltzall(rs, offset));
  }
}
