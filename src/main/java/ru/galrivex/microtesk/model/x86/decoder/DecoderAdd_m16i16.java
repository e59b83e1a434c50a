/*
 * Checks an image against the 16-bit memory-immediate ADD layout one field at a time. When every
 * field matches or reads, it returns add_m16i16 built from the segment override, memory operand
 * and immediate. Fields are consumed in image order from a position that decode rewinds first, and
 * the first failed match or read returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.IMM16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.add_m16i16;

/**
 * Decodes add_m16i16: 41 bits of fixed fields and operands, then the memory operand.
 */
public final class DecoderAdd_m16i16 extends DecoderItem {
  private static DecoderAdd_m16i16 instance = null;

  public static DecoderAdd_m16i16 get() {
    if (null == instance)
      instance = new DecoderAdd_m16i16();
    return instance;
  }

  /**
   * 57 is the full image width: the 41 counted bits plus 16 for the memory operand.
   */
  private DecoderAdd_m16i16() {
    super(57, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    // Rewinds the shared instance's read position so that the 3-bit prefix below is read from the
    // start of the image.
    resetPosition();

    RSEG16 seg_ovrd = null;
    IsaPrimitive op1 = null;
    IMM16 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == seg_ovrd) return null;
    // This pattern matches the 8-bit memory-immediate one except for its last bit, which tells the
    // two widths apart.
    if (!matchNextOpc(image, BitVector.valueOf("11010000001", 2, 11)))
      return null;
    // The mod field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(2)))
      return null;
    // 000 marks ADD; the ADC form has 010 here and is otherwise identical.
    if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
      return null;
    // The rm field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(3)))
      return null;
    op1 = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == op1) return null;
    op2 = (IMM16) readNextPrimitive(image, DecoderIMM16.get());
    if (null == op2) return null;

    return newResult(new add_m16i16(seg_ovrd, op1, op2));
  }
}
