/*
 * Decodes a 32-bit image led by the 22 bits 0000100011011111111111 into an ldarb operation. rn is
 * decoded by DecoderREG and rt by DecoderREG_32, and a failed opcode match or register read
 * returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.ldarb;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdarb extends DecoderItem
{
  private static DecoderLdarb instance = null;
  public static DecoderLdarb get()
  {
    if (null == instance) instance = new DecoderLdarb();
    return instance;
  }

  private DecoderLdarb()
  {
    super(32, true, "00001000110111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    REG_32 rt = null;
    REG rn = null;

    // Only the top two bits tell this pattern apart from the ldar family: 00 here, 01 for ldarh,
    // 10 for ldar_32 and 11 for ldar. The two 5-bit fields fill the rest, 22 + 5 + 5 = 32.
    if (!this.matchNextOpc(image, BitVector.valueOf("0000100011011111111111", 2, 22))) return null;

    // rn is read first because its field comes right after the opcode bits, even though the
    // constructor takes rt first.
    rn = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    rt = (REG_32)this.readNextPrimitive(image, DecoderREG_32.get());
    if (null == rt) return null;

    return newResult(new ldarb(rt, rn));
  }
}
