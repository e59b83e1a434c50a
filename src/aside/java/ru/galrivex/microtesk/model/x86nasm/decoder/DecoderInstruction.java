/*
 * Wraps one decoded operation into an instruction. Unlike the opcode-specific decoders, it
 * declares no bit pattern or mask, and it reads its single field through DecoderX86, so which bits
 * are accepted is decided entirely by that decoder. The result is null when DecoderX86 yields
 * nothing.
 */
package ru.galrivex.microtesk.model.x86nasm.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86nasm.op.instruction;

public final class DecoderInstruction extends DecoderItem {
  private static DecoderInstruction instance = null;

  public static DecoderInstruction get() {
    if (null == instance) {
      instance = new DecoderInstruction();
    }
    return instance;
  }

  private DecoderInstruction() {
    super(
      57,
      false,
      null,
      null
    );
  }

@Override
public DecoderResult decode(BitVector image) {
  if (!isOpcMatch(image)) {
    return null;
  }

  resetPosition();

  IsaPrimitive operation = null;

  // The operation stays typed as IsaPrimitive because DecoderX86 may produce any operation kind,
  // and instruction accepts it as is.
  operation = readNextPrimitive(image, DecoderX86.get());
  if (null == operation) {
    return null;
  }

  return newResult(new instruction(operation));
}

}

/* EOF */
