/*
 * Wraps whatever DecoderX86 recognizes in an instruction object. After the opcode check and a
 * position reset, the image is handed to DecoderX86, and a null from that call makes decode return
 * null.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.x86.op.instruction;

public final class DecoderInstruction extends DecoderItem {
  private static DecoderInstruction instance = null;

  public static DecoderInstruction get() {
    if (null == instance) {
      instance = new DecoderInstruction();
    }
    return instance;
  }

  private DecoderInstruction() {
    // Unlike the leaf decoders, this passes no opcode or mask strings, and the operation is
    // identified by the DecoderX86 call in decode.
    super(57, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }
    // Runs before the nested read because this one instance is shared through get and serves every
    // decode call.
    resetPosition();
    IsaPrimitive operation = null;
    operation = readNextPrimitive(image, DecoderX86.get());
    if (null == operation) {
      return null;
    }
    return newResult(new instruction(operation));
  }
}
