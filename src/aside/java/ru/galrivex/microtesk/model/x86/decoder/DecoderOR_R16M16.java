package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;
import ru.galrivex.microtesk.model.x86.op.OR_R16M16;

public final class DecoderOR_R16M16 extends DecoderItem {

  private static DecoderOR_R16M16 instance = null;

  public static DecoderOR_R16M16 get() {
    if (null == instance)
      instance = new DecoderOR_R16M16();
    return instance;
  }

  private DecoderOR_R16M16() {
    // No opcode or mask string is passed. The fixed bits sit on both sides of the segment field,
    // so decode checks them piece by piece.
    super(41, false, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image) {
    if (!isOpcMatch(image))
      return null;

    resetPosition();

    // Declaration of decoder items
    RSEG16 seg_ovrd = null;
    GPR16 op1 = null;
    IsaPrimitive op2 = null;

    // Item decoding and validation
    if (!matchNextOpc(image, BitVector.valueOf("001", 2, 3)))
      return null;
    // The segment override sits between the 3-bit and 11-bit fixed fields, so these matches must
    // keep this order.
    seg_ovrd = (RSEG16) readNextPrimitive(image, DecoderRSEG16.get());
    if (null == seg_ovrd)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("11000001011", 2, 11)))
      return null;
    op1 = (GPR16) readNextPrimitive(image, DecoderGPR16.get());
    if (null == op1)
      return null;
    // Unlike the other operands, this one is read untyped as IsaPrimitive and passed unchanged to
    // OR_R16M16.
    op2 = readNextPrimitive(image, DecoderMOFFS.get());
    if (null == op2)
      return null;

    // Creation of the decoding result
    return newResult(new OR_R16M16(seg_ovrd, op1, op2));
  }
}
