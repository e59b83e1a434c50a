/*
 * Recognizes a 32-bit image as the slti operation and builds an slti object from its fields. A
 * single shared instance checks the fixed top six bits first. It then reads the rs, rt and
 * immediate fields in bit order and returns null at the first failed check.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.slti;

public final class DecoderSlti extends DecoderItem {
  private static DecoderSlti instance = null;

  public static DecoderSlti get() {
    if (null == instance)
      instance = new DecoderSlti();

    return instance;
  }

  /**
   * The mask has ones only in the top six bits, so only the 001010 there is compared and the other
   * 26 bits carry rs, rt and the immediate.
   */
  private DecoderSlti() {
    // slti
    super(32, true, "00101000000000000000000000000000", "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();
    final TempVars vars = TempVars.newFactory().create();

    // -- VARIABLES --
    R rt = null;
    R rs = null;
    Immediate immediate = null;
    // ---------------

    if (!matchNextOpc(image, BitVector.valueOf("001010", 2, 6)))
      return null;

    rs = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rs)
      return null;

    rt = (R) readNextPrimitive(image, DecoderR.get());
    if (null == rt)
      return null;

    immediate = readNextImmediate(image, TypeDefs.SHORT);

    // rs is read before rt, but slti takes rt as its first argument.
    return newResult(new slti(rt, rs, immediate));
  }
}
