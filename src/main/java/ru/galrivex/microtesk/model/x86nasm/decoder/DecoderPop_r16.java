/*
 * Decodes an 8-bit image into a pop_r16 operation. The pattern and mask screen the image, decode
 * matches a 5-bit opcode and reads one 16-bit register from the remaining bits, and returns null
 * on any failure.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.pop_r16;

public final class DecoderPop_r16 extends DecoderItem {
  private static DecoderPop_r16 instance = null;

  public static DecoderPop_r16 get() {
    if (null == instance) {
      instance = new DecoderPop_r16();
    }
    return instance;
  }

  private DecoderPop_r16() {
    // Five ones in the mask fix the opcode, and the last three bits stay free for the register.
    super(8, true,
      "01011000",
      "11111000");
  }

  @Override
  public DecoderResult decode(final BitVector img) {
    if (!isOpcMatch(img)) {
      return null;
    }

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    // Rewinds the read position on this shared instance so the opcode match starts at bit 0.
    resetPosition();

    R16 dst = null;

    if (!matchNextOpc(image, BitVector.valueOf("01011", 2, 5))) {
      return null;
    }
    // The register is read from the three bits after the opcode.
    dst = readNextPrimitive(image, DecoderR16.get());
    if (null == dst) {
      return null;
    }

    return newResult(new pop_r16(dst));
  }
}
