/*
 * Decodes a 32-bit image into an ldr_postindex operation. Two fixed opcode runs sit around a
 * Type.INT(9) immediate, followed by two REG fields read through DecoderREG. The steps run in
 * image order, and a failed match or register read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.ldr_postindex;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderLdr_postindex extends DecoderItem
{
  private static DecoderLdr_postindex instance = null;
  public static DecoderLdr_postindex get()
  {
    if (null == instance) instance = new DecoderLdr_postindex();
    return instance;
  }

  private DecoderLdr_postindex()
  {
    super(32, true, "11111000010000000000010000000000", "11111111111000000000110000000000");
  }

  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0, getMaxImageSize()-1);
    this.resetPosition();
    REG rt = null;
    REG rn = null;
    Immediate imm9 = null;

    // The layout is 11 fixed bits, a 9-bit immediate, 2 fixed bits and two 5-bit registers, 11 + 9
    // + 2 + 5 + 5 = 32. The mask 11111111111000000000110000000000 leaves the immediate and
    // register bits free.
    if (!this.matchNextOpc(image, BitVector.valueOf("11111000010", 2, 11))) return null;

    // The immediate is read before the second opcode check because its 9 bits sit between the two
    // fixed runs.
    imm9 = this.readNextImmediate(image, Type.INT(9));

    // These 2 bits must be 01. The same bits in the constructor's pattern are also 01, so both
    // checks test them.
    if (!this.matchNextOpc(image, BitVector.valueOf("01", 2, 2))) return null;

    rn = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rn) return null;

    rt = (REG)this.readNextPrimitive(image, DecoderREG.get());
    if (null == rt) return null;

    // The constructor takes rt, rn, imm9, while the image holds them in the order imm9, rn, rt.
    return newResult(new ldr_postindex(rt, rn, imm9));
  }
}
