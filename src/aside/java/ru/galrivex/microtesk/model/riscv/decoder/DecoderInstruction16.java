/*
 * Decodes a 16-bit instruction image by handing it to the DecoderOp16 group and wrapping the
 * operation it reads in an instruction16; a null from either the opcode check or the nested read
 * means the image was not recognised.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.op.instruction16;

public final class DecoderInstruction16 extends DecoderItem {
  private static DecoderInstruction16 instance = null;

  public static DecoderInstruction16 get() {
    if (null == instance) {
      instance = new DecoderInstruction16();
    }
    return instance;
  }

  private DecoderInstruction16() {
    super(16, false, null, null);
  }

  @Override
  public DecoderResult decode(BitVector image) {
    if (!isOpcMatch(image)) {
      return null;
    }

    resetPosition();
    IsaPrimitive operation = null;

    // The whole operation comes from this one nested read, and a null result is passed straight
    // back to the caller.
    operation = readNextPrimitive(image, DecoderOp16.get());
    if (null == operation) { return null; }

    return newResult(new instruction16(operation));
  }
}
