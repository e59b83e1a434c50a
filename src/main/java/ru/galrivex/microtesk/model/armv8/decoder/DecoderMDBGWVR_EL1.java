/*
 * Decodes a 15-bit image whose only free bits form a 4-bit slot, building an MDBGWVR_EL1 operand
 * with that slot as an unsigned immediate. A single lazily created instance is reused. decode runs
 * an opcode-and-mask screen, then a left-to-right walk of three fixed fields, the immediate, and
 * one last fixed field.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.MDBGWVR_EL1;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMDBGWVR_EL1 extends DecoderItem {
  private static DecoderMDBGWVR_EL1 instance = null;

  public static DecoderMDBGWVR_EL1 get() {
    if (null == instance) {
      instance = new DecoderMDBGWVR_EL1();
    }
    return instance;
  }

  private DecoderMDBGWVR_EL1() {
    // Fields 0+000+0000+num+110 with num 0 give this opcode; the mask's four zeros let any num
    // from 0 to 15 pass.
    super(15, true, "000000000000110", "111111110000111");
  }

  @Override
  public DecoderResult decode(final BitVector _image_) {
    if (!isOpcMatch(_image_))
      return null;

    final BitVector image = _image_.field(0, getMaxImageSize() - 1);
    resetPosition();

    Immediate num = null;

    if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;

    if (!matchNextOpc(image, BitVector.valueOf("0000", 2, 4)))
      return null;

    // This must stay between the third and final matchNextOpc calls, since fields are consumed
    // strictly in order from the rewound position.
    num = readNextImmediate(image, Type.CARD(4));

    if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
      return null;

    return newResult(new MDBGWVR_EL1(num));
  }
}
