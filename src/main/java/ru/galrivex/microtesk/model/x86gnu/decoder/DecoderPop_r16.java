/*
 * Decodes an 8-bit image into pop_r16. The image holds a 5-bit opcode whose low 3 bits name an R16
 * register, and that register is the destination. A failed check returns null.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.pop_r16;

public final class DecoderPop_r16 extends DecoderItem 
{
  /**
   * Holds the one instance, which get() creates lazily.
   */
  private static DecoderPop_r16 instance = null;

  public static DecoderPop_r16 get() {
    if (null == instance) instance = new DecoderPop_r16();
    return instance;
  }

  private DecoderPop_r16() {
    // Mask 11111000 fixes 5 bits and leaves 3 for the register. For example, 01011011 gives
    // register field 011.
    super(8, true, "01011000", "11111000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();
    R16 dst = null;

    if (!matchNextOpc(image, BitVector.valueOf("01011", 2, 5)))
      return null;
    // The register read here is the operation's destination.
    dst = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == dst) return null;

    return newResult(new pop_r16(dst));
  }
}
