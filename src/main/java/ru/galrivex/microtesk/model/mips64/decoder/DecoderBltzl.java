/*
 * Recognises one 32-bit word layout and turns it into a bltzl operation with an rs register and a
 * 16-bit offset. A singleton reached through get() runs decode, which first checks the fixed bits,
 * rewinds the shared read position, then consumes opcode, rs, selector and offset in bit order; a
 * field that fails to match or decode makes it return null instead of a result.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class DecoderBltzl extends DecoderItem {
  private static DecoderBltzl instance = null;

  /**
   * The instance is made on the first call and reused afterwards, so every caller shares its read
   * position.
   */
  public static DecoderBltzl get() {
    if (null == instance) {
      instance = new DecoderBltzl();
    }
    return instance;
  }

  /**
   * Same layout as DecoderBltzall except bits 20..16 are 00010 rather than 10010; that field alone
   * tells the two apart.
   */
  private DecoderBltzl() {
    super(32,
          true,
          "00000100000000100000000000000000",
          "11111100000111110000000000000000");
  }

  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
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
    // Field reads must follow the bit layout: opcode, rs, this 5-bit selector, then the offset.
    if (!matchNextOpc(image, BitVector.valueOf("00010", 2, 5))) {
      return null;
    }
    offset = readNextImmediate(image, TypeDefs.SHORT);
    if (null == offset) {
      return null;
    }
    return newResult(new
      ru.galrivex.microtesk.model.mips64.op.bltzl(rs, offset));
  }
}
