/*
 * Decodes a 32-bit image into a SUB_S operation with three F operands, giving null on any
 * mismatch. It shares its 11-bit prefix with MUL_S, and the 6-bit tail 000001 selects SUB_S.
 */
package ru.galrivex.microtesk.model.vliw.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vliw.mode.F;
import ru.galrivex.microtesk.model.vliw.op.SUB_S;

public final class DecoderSUB_S extends DecoderItem
{
  private static DecoderSUB_S instance = null;

  public static DecoderSUB_S get()
  {
    if(null == instance) instance = new DecoderSUB_S();
    return instance;
  }

  /**
   * The masked bits match the 11 + 6 fixed fields decode checks; MUL_S uses the same mask with the
   * tail 000010.
   */
  private DecoderSUB_S() { super(32, true, "01000110000000000000000000000001", "11111111111000000000000000111111"); }
  
  public DecoderResult decode(BitVector img)
  {
    if(!isOpcMatch(img)) return null;
    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    F fd=null, fs=null, ft=null;

    if(!matchNextOpc(image, BitVector.valueOf("01000110000", 2, 11))) return null;
    ft = (F)readNextPrimitive(image, DecoderF.get()); if(null == ft) return null;
    fs = (F)readNextPrimitive(image, DecoderF.get()); if(null == fs) return null;
    fd = (F)readNextPrimitive(image, DecoderF.get()); if(null == fd) return null;
    if(!matchNextOpc(image, BitVector.valueOf("000001", 2, 6))) return null;

    // ft, fs and fd are read in that order and passed as fd, fs, ft.
    return newResult(new SUB_S(fd, fs, ft));
  }
}
