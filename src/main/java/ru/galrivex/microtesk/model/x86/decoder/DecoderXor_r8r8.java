/*
 * Decodes XOR with two 8-bit registers. After the fixed opcode bits match, two R8 fields are read
 * through DecoderR8 and wrapped in an xor_r8r8 result. Any failing step returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.op.xor_r8r8;

public final class DecoderXor_r8r8 extends DecoderItem
{
  private static DecoderXor_r8r8 instance = null;
  
  public static DecoderXor_r8r8 get()
  {
    if (null == instance)
      instance = new DecoderXor_r8r8();
    return instance;
  }

  private DecoderXor_r8r8()
  {
    // The mask's ten leading ones cover exactly the ten bits that matchNextOpc checks below. The
    // last six positions are zero in both strings.
    super(16, true, "0011001011000000", "1111111111000000");
  }
  
  @Override
  public DecoderResult decode(BitVector image)
  {
    // isOpcMatch rejects the image before resetPosition runs.
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final R8 op1;
    final R8 op2;
    
    if (!matchNextOpc(image, BitVector.valueOf("0011001011", 2, 10)))
      return null;    

    // op1 comes from the first R8 field and op2 from the second. A null from either read aborts
    // the decode.
    op1 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op1) return null;

    op2 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op2) return null;

    return newResult(new xor_r8r8(op1, op2));
  }
}
