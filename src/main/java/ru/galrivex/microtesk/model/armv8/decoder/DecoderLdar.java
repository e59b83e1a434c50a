/*
 * Decodes a 32-bit image whose leading 22 bits are 1100100011011111111111 into an ldar operation
 * on two REG operands. Both operands come from the shared DecoderREG, and any step that fails
 * returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.ldar;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdar extends DecoderItem
{
  private static DecoderLdar instance = null;
  public static DecoderLdar get()
  {
    if (null == instance) instance = new DecoderLdar();
    return instance;
  }

  private DecoderLdar()
  {
    super(32, true, "11001000110111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    REG rt = null;
    REG rn = null;

    // The 22 fixed bits and two 5-bit fields fill the image exactly, 22 + 5 + 5 = 32, which
    // matches the 22 ones in the mask.
    if (!this.matchNextOpc(image, BitVector.valueOf("1100100011011111111111", 2, 22))) return null;

    // rn lies right after the opcode bits, so it is read before rt, even though the constructor
    // takes rt first.
    rn = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    rt = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rt) return null;

    return newResult(new ldar(rt, rn));
  }
}
