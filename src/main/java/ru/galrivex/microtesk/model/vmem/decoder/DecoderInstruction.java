/*
 * Decodes a 16-bit image as the top-level instruction. It asks the command decoder for one
 * primitive and wraps it in an instruction. A lazily created singleton serves every call, and its
 * read position is reset on each decode.
 */
package ru.galrivex.microtesk.model.vmem.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.vmem.TempVars;
import ru.galrivex.microtesk.model.vmem.op.instruction;

public final class DecoderInstruction extends DecoderItem {
  private static DecoderInstruction instance = null;
  
  public static DecoderInstruction get() {
    if(null == instance)
      instance = new DecoderInstruction();
    
    return instance;
  }
  
  private DecoderInstruction() {
    // No opcode pattern or mask is passed here, unlike the operation decoders, which give both as
    // binary strings.
    super(16, true, null, null);
  }

  public DecoderResult decode(BitVector image) {
    if(!isOpcMatch(image))
      return null;

    resetPosition();

    final TempVars tempVars = (TempVars) TempVars.newFactory().create();

    IsaPrimitive primitive = null;

    // A null from the command decoder means no operation matched, so the whole decode returns
    // null.
    primitive = readNextPrimitive(image, DecoderCommand.get());
    if(null == primitive) return null;

    return newResult(new instruction(primitive));
  }
}
