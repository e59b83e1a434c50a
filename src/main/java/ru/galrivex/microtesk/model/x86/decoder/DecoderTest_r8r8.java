/*
 * Decodes TEST with two 8-bit registers. The fixed opcode bits must match first, then two R8
 * fields are read in turn through DecoderR8 and wrapped in a test_r8r8 result. Any failing step
 * returns null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.op.test_r8r8;

public final class DecoderTest_r8r8 extends DecoderItem
{
  private static DecoderTest_r8r8 instance = null;
  
  public static DecoderTest_r8r8 get()
  {
    if (null == instance)
      instance = new DecoderTest_r8r8();
    return instance;
  }

  private DecoderTest_r8r8()
  {
    // The mask has ones in its first ten positions and zeros in its last six. The pattern's first
    // ten bits equal the literal matched by matchNextOpc below.
    super(16, true, "1000010011000000", "1111111111000000");
  }
  
  @Override
  public DecoderResult decode(BitVector image)
  {
    // isOpcMatch runs before resetPosition, so a mismatch returns null without touching the
    // position.
    if (!isOpcMatch(image)) return null;
    resetPosition();

    final R8 op1;
    final R8 op2;
    
    if (!matchNextOpc(image, BitVector.valueOf("1000010011", 2, 10)))
      return null;    

    // op1 is read before op2, so the first R8 field after the opcode becomes op1. A null from
    // readNextPrimitive aborts the whole decode.
    op1 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op1) return null;

    op2 = (R8) readNextPrimitive(image, DecoderR8.get());
    if (null == op2) return null;

    return newResult(new test_r8r8(op1, op2));
  }
}
