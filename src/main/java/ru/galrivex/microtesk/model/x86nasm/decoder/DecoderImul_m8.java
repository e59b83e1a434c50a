/*
 * Accepts one memory-operand layout and returns an imul_m8 that holds a segment override and a
 * memory operand. The bits are consumed left to right through the base-class cursor, each step
 * continuing from the last one. Any pattern mismatch or null sub-decode makes decode return null,
 * so the caller can try other decoders.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;
import ru.galrivex.microtesk.model.x86nasm.op.imul_m8;

/**
 * Decodes imul_m8: 25 bits of fixed fields and operands, then the memory operand.
 */
public final class DecoderImul_m8 extends DecoderItem {
  private static DecoderImul_m8 instance = null;

  public static DecoderImul_m8 get() {
    if (null == instance)
      instance = new DecoderImul_m8();
    return instance;
  }

  private DecoderImul_m8() {
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    // The shared instance reuses its cursor across calls, so it is rewound before the first field
    // is read.
    resetPosition();

    RSEG16 seg_ovrd = null;
    IsaPrimitive op1 = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == seg_ovrd) return null;
    // These are the same 11 bits as DecoderDiv_m8 and DecoderIdiv_m8; only the 3-bit pattern below
    // differs.
    if (!matchNextOpc(image, BitVector.valueOf("11011110110", 2, 11)))
      return null;
    // The mod field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(2)))
      return null;
    // The value 101 here makes this imul_m8, where div_m8 expects 110 and idiv_m8 expects 111.
    if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3)))
      return null;
    // The rm field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(3)))
      return null;
    op1 = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == op1) return null;

    return newResult(new imul_m8(seg_ovrd, op1));
  }
}
