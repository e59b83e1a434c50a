/*
 * Decodes a 32-bit image led by the 22 bits 1100100001011111111111 into an ldaxr operation on two
 * REG operands from DecoderREG. Any failed match or read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.ldaxr;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdaxr extends DecoderItem
{
  private static DecoderLdaxr instance = null;
  public static DecoderLdaxr get()
  {
    if (null == instance) instance = new DecoderLdaxr();
    return instance;
  }

  private DecoderLdaxr()
  {
    super(32, true, "11001000010111111111110000000000", "11111111111111111111110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    REG rt = null;
    REG rn = null;

    // This pattern differs from ldar only in its ninth bit from the top, which is 0 here and 1 in
    // ldar. The two 5-bit fields fill the rest, 22 + 5 + 5 = 32.
    if (!this.matchNextOpc(image, BitVector.valueOf("1100100001011111111111", 2, 22))) return null;

    // rn's field comes first after the opcode bits, so rn is read before rt.
    rn = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    rt = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rt) return null;

    return newResult(new ldaxr(rt, rn));
  }
}
