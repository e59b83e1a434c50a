/*
 * Recognizes a single fixed 32-bit word, since the all-ones mask leaves no free bits, and builds a
 * user_op_with_unpredicted from it. The shared instance from get resets its position, matches the
 * word as one field and returns null otherwise.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.op.user_op_with_unpredicted;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderUser_op_with_unpredicted extends DecoderItem {
  private static DecoderUser_op_with_unpredicted instance = null;


  public static DecoderUser_op_with_unpredicted get() {
    if (null == instance) 
      instance = new DecoderUser_op_with_unpredicted();
    return instance;
  }


  private DecoderUser_op_with_unpredicted() {
    super(32, true, "11101011000000010000000000011111", "11111111111111111111111111111111");
  }
  

  public DecoderResult decode(BitVector img) {
    if (!isOpcMatch(img)) return null;

    BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate param = null;

    if (!matchNextOpc(image, BitVector.valueOf("11101011000000010000000000011111", 2, 32))) return null;

    // No bits remain for an operand, so the Immediate is built from TypeDefs.INDEX alone and is
    // new on each decode.
    param = new Immediate(TypeDefs.INDEX);
    return newResult(new user_op_with_unpredicted(param));
  }
}
