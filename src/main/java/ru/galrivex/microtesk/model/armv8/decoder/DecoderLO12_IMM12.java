/*
 * Decodes a 12-bit image with no fixed opcode bits into an LO12_IMM12 mode holding one immediate.
 * get builds the single instance on its first call and returns that same object afterwards.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.LO12_IMM12;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLO12_IMM12 extends DecoderItem
{
  private static DecoderLO12_IMM12 instance = null;
  public static DecoderLO12_IMM12 get()
  {
    if (null == instance) instance = new DecoderLO12_IMM12();
    return instance;
  }

  private DecoderLO12_IMM12()
  {
    super(12, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    // Only bits 0 to getMaxImageSize()-1 are kept, which is 12 bits here, and the one immediate
    // read below takes all of them.
    BitVector image = img.field(0, getMaxImageSize()-1);
    // Each decode reads from the first field of the image, not from wherever the previous decode
    // stopped.
    this.resetPosition();
    Immediate imm12 = null;

    imm12 = this.readNextImmediate(image, Type.CARD(12));

    return newResult(new LO12_IMM12(imm12));
  }
}
