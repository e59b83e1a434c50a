/*
 * Decodes the sbb form with a memory first operand under a segment override and a 16-bit register
 * second operand. Fields are read in image order, so op2 from the reg slot is filled before op1,
 * and any failed match or null read returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.sbb_m16r16;

/**
 * Decodes sbb_m16r16: 25 bits of fixed fields and operands, then the memory operand.
 */
public final class DecoderSbb_m16r16 extends DecoderItem {
  private static DecoderSbb_m16r16 instance = null;

  public static DecoderSbb_m16r16 get() {
    if (null == instance)
      instance = new DecoderSbb_m16r16();
    return instance;
  }

  private DecoderSbb_m16r16() {
    // 41 bits: 3 + 3 + 11 + 2 + 3 + 3 = 25 through rm, leaving 16 for MOFFS.
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    RSEG16 seg_ovrd = null;
    IsaPrimitive op1 = null;
    R16 op2 = null;

    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == seg_ovrd) return null;
    // The four sbb register-memory forms share this pattern except its last two bits: 00 for m8r8,
    // 01 here, 10 for r8m8, 11 for r16m16.
    if (!matchNextOpc(image, BitVector.valueOf("11000011001", 2, 11)))
      return null;
    // The mod field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(2)))
      return null;
    op2 = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == op2) return null;
    // The rm field repeats what the memory operand itself encodes.
    if (null == readNextImmediate(image, Type.CARD(3)))
      return null;
    op1 = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == op1) return null;

    // Operands go to the constructor in instruction order, memory first, not in the order they
    // were read.
    return newResult(new sbb_m16r16(seg_ovrd, op1, op2));
  }
}
