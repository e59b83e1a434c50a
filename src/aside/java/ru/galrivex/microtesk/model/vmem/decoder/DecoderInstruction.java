/*
 * Top-level 16-bit decoder item that wraps whatever command the image holds. It does no matching
 * of its own; it hands the image to DecoderCommand and builds an instruction around the decoded
 * command.
 */
package ru.galrivex.microtesk.model.vmem.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vmem.op.instruction;

public final class DecoderInstruction extends DecoderItem 
{
  private static DecoderInstruction instance = null;
  /**
   * The first call creates the shared instance, and later calls return that same object.
   */
  public static DecoderInstruction get()
  {
    if (null == instance)
      instance = new DecoderInstruction();
    return instance;
  }

  private DecoderInstruction()
  {
    super(16, true, null, null);
  }

  public DecoderResult decode(BitVector image) 
  {
    if (!isOpcMatch(image))
      return null;

    // Reading starts again from the first bit so that the nested read sees the whole image.
    resetPosition();

    IsaPrimitive c = null;

    // Any of the group's command decoders may supply the primitive; null means none of them
    // accepted the image, and it is passed on as a failed decode.
    c = readNextPrimitive(image, DecoderCommand.get());
    if (null == c)
      return null;

    return newResult(new instruction(c));
  }
}
