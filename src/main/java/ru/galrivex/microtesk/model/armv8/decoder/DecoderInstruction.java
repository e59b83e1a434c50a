/*
 * Wraps a decoded operation into an instruction by passing the whole image to DecoderArmIsa and
 * using the primitive it returns as the command.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.op.instruction;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderInstruction extends DecoderItem
{
  private static DecoderInstruction instance = null;

  public static DecoderInstruction get()
  {
    if (null == instance)
      instance = new DecoderInstruction();
    return instance;
  }

  private DecoderInstruction()
  {
    // Both match and mask are null, so no opcode bits are named here and choosing the operation is
    // left to DecoderArmIsa.
    super(
        32, // size
        /* msb0 = */ true,
               null, // opc_match
               null // opc_mask
          );
  }

  public DecoderResult decode(BitVector img)
  {
    if (!isOpcMatch(img))
      return null;

    final BitVector image = img.field(0, getMaxImageSize() - 1);
    resetPosition();

    IsaPrimitive command = null;

    // A null command ends decode with null, so an instruction never wraps a missing command.
    command = readNextPrimitive(image, DecoderArmIsa.get());
    if(null == command)
      return null;

    return newResult(new instruction(command));
  }
}
