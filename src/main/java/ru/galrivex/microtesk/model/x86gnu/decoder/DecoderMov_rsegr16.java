/*
 * Decodes mov_rsegr16 from a fixed 10-bit opcode followed by a segment-register field and an R16
 * field. The layout matches DecoderMov_r16rseg apart from one opcode bit, but here the segment
 * register is the destination and R16 the source.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;
import ru.galrivex.microtesk.model.x86gnu.op.mov_rsegr16;

/**
 * Decodes mov_rsegr16: 16 bits of fixed fields and operands.
 */
public final class DecoderMov_rsegr16 extends DecoderItem {
  private static DecoderMov_rsegr16 instance = null;

  public static DecoderMov_rsegr16 get() {
    if (null == instance)
      instance = new DecoderMov_rsegr16();
    return instance;
  }

  private DecoderMov_rsegr16() {
    super(16, true, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    RSEG16 dst = null;
    R16 src = null;

    if (!matchNextOpc(image, BitVector.valueOf("1000111011", 2, 10)))
      return null;
    // The RSEG16 field comes first in the image, so it is read first and becomes the destination.
    dst = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == dst) return null;
    src = (R16) readNextPrimitive(image, DecoderR16.get());
    if (null == src) return null;

    return newResult(new mov_rsegr16(dst, src));
  }
}
