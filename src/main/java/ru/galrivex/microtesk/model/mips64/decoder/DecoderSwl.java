/*
 * Recognizes swl images and builds an swl object from a base register, rt and an offset. Decode
 * checks the fixed 101010 top bits, reads base, rt and then the offset as TypeDefs.SHORT, and
 * returns null if the prefix or a register read fails.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.swl;

public final class DecoderSwl extends DecoderItem {
  private static DecoderSwl instance = null;

  public static DecoderSwl get() {
    if (null == instance)
      instance = new DecoderSwl();

    return instance;
  }

  /**
   * Only the top six bits are masked. 101010 there selects this decoder, while 101110 selects
   * DecoderSwr.
   */
  private DecoderSwl() {
    // swl
    super(32, true, "10101000000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    // -- VARIABLES --
    R rt = null;
    Immediate offset = null;
    R base = null;
    // ---------------

    if (!matchNextOpc(image, BitVector.valueOf("101010", 2, 6)))
      return null;

    base = (R) readNextPrimitive(image, DecoderR.get());
    if (null == base)
      return null;

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;

    offset = readNextImmediate(image, TypeDefs.SHORT);

    // base is read first but passed last, after rt and offset.
    return newResult(new swl(rt, offset, base));
  }
}
