/*
 * Wraps whatever DecoderX86 reads from the image into an instruction operation, and returns null
 * when that read fails. Unlike the fixed-opcode decoders, it gives DecoderItem no pattern or mask.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.instruction;

public final class DecoderInstruction extends DecoderItem
{
  private static DecoderInstruction instance = null;

  public static DecoderInstruction get()
  {
    if (null == instance) instance = new DecoderInstruction();
    return instance;
  }

  private DecoderInstruction()
  {
    super(57, false, null, null);
  }

  @Override
  public DecoderResult decode(final BitVector image)
  {
    if (!isOpcMatch(image)) return null;
    resetPosition();

    IsaPrimitive operation = null;
    // The operand stays a plain IsaPrimitive with no cast, so any primitive that DecoderX86
    // returns can be wrapped.
    operation = readNextPrimitive(image, DecoderX86.get()); if (null == operation) return null;
    return newResult(new instruction(operation));
  }
}
