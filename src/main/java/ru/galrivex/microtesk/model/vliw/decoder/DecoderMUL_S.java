/*
 * Decodes a 32-bit image into a MUL_S operation with three F operands, returning null as soon as a
 * fixed field or an operand read fails. One shared instance is created on the first call to get()
 * and reused, and it keeps the read position; decode resets that position and then reads fields in
 * order, from the 11-bit prefix to the 6-bit tail.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.MUL_S;

public final class DecoderMUL_S extends DecoderItem
{
  private static DecoderMUL_S instance = null;

  public static DecoderMUL_S get()
  {
    if(null == instance) instance = new DecoderMUL_S();
    return instance;
  }

  /**
   * The mask's set bits cover the leading 11 and trailing 6 bits, the same two fields decode
   * checks, which leaves 32 - 17 = 15 bits for the three operands.
   */
  private DecoderMUL_S() { super(32, true, "01000110000000000000000000000010", "11111111111000000000000000111111"); }
  
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img)) return null;
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    F fd=null, fs=null, ft=null;

    if(!matchNextOpc(image, BitVector.valueOf("01000110000", 2, 11))) return null;
    // Fields are read in the order ft, fs, fd, but MUL_S receives them as fd, fs, ft.
    ft = (F)readNextPrimitive(image, DecoderF.get()); if(null == ft) return null;
    fs = (F)readNextPrimitive(image, DecoderF.get()); if(null == fs) return null;
    fd = (F)readNextPrimitive(image, DecoderF.get()); if(null == fd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("000010", 2, 6))) return null;

    return newResult(new MUL_S(fd, fs, ft));
  }
}
