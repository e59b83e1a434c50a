/*
 * Top-level decoder that passes the image, trimmed to 57 bits, to DecoderX86. It wraps whichever
 * operation comes back in an instruction, or returns null when none is decoded.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.instruction;

public final class DecoderInstruction extends DecoderItem
{
  private static DecoderInstruction instance = null;
  public static DecoderInstruction get()
  {
    if (null == instance) instance = new DecoderInstruction();
    return instance;
  }

  /**
   * No opcode or mask strings are given, so this item fixes no bits itself and the choice of
   * operation rests on DecoderX86.
   */
  private DecoderInstruction(){super(57,false,null,null);}
  @Override
  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img)) return null;
    BitVector image = img.field(0,getMaxImageSize()-1);

    resetPosition();
    IsaPrimitive operation = null;
    operation = readNextPrimitive(image,DecoderX86.get());
    if (null == operation) return null;
    return newResult(new instruction(operation));
  }
}
