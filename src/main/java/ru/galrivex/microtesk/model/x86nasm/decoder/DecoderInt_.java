/*
 * Decodes a 24-bit image made of one opcode byte followed by a 16-bit immediate read by
 * DecoderIMM16. It produces int_, or null.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM16;
import ru.galrivex.microtesk.model.x86nasm.op.int_;

public final class DecoderInt_ extends DecoderItem
{
  private static DecoderInt_ instance = null;
  public static DecoderInt_ get()
  {
    if (null == instance) instance = new DecoderInt_();
    return instance;
  }

  /**
   * Only the first 8 mask characters are ones; the 16 trailing zeros leave the immediate free,
   * giving 8 + 16 = 24.
   */
  private DecoderInt_(){super(24,true,"110011010000000000000000","111111110000000000000000");}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    IMM16 val = null;
    if (!matchNextOpc(image,BitVector.valueOf("11001101",2,8))) return null;
    val = (IMM16)readNextPrimitive(image,DecoderIMM16.get());
    if (null == val) return null;
    return newResult(new int_(val));
  }
}
