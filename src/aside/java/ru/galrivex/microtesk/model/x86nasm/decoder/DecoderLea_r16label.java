package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;
import ru.galrivex.microtesk.model.x86nasm.op.lea_r16label;

/**
 * Decodes a 24-bit image into a lea_r16label operation with a register and a signed immediate.
 */
public final class DecoderLea_r16label extends DecoderItem {

  private static DecoderLea_r16label instance = null;

  /**
   * Get the singleton instance.
   * @return the singleton instance.
   */
  public static DecoderLea_r16label get() {
    if (null == instance) {
      instance = new DecoderLea_r16label();
    }
    return instance;
  }

  private DecoderLea_r16label() {
    // Only the top 5 bits are fixed, leaving 24 - 5 = 19 bits for the register field and the
    // immediate.
    super(
      24,
      true,
      "101110000000000000000000",
      "111110000000000000000000"
    );
  }

  /**
   * Decodes the provided instruction image.
   * @param image the instruction image. 
   * @return the decoding result or {@code null} if the image was not decoded.
   */
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    R16 op1 = null;
    Immediate rel = null;
    // The fields are read in image order, so the 5-bit opcode must be consumed before the
    // register.
    if (!matchNextOpc(image, BitVector.valueOf("10111", 2, 5))) {
      return null;
    }              
    op1 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op1) return null;
    // The immediate is read as a raw TypeDefs.SWORD value, not through a primitive decoder.
    rel = readNextImmediate(image, TypeDefs.SWORD);

    return newResult(new lea_r16label(op1, rel));
  }
}
