/*
 * Decodes a 32-bit word with opcode 111100 into an scd operation, or returns null. The shared
 * instance checks the mask, resets its position, then consumes the opcode, base, rt and a SHORT
 * offset one after another. DecoderR supplies the two registers.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.scd;

public final class DecoderScd extends DecoderItem
{
  static private DecoderScd instance = null;
  public static DecoderScd get()
  {
    if(null == instance) {
      instance = new DecoderScd();
    }
    return instance;
  }

  private DecoderScd()
  {
    // The mask covers bits 31..26 only. Any word starting 111100, for example
    // 11110000000000000000000000000000, reaches the field reads.
    super(32,
          true,
          "11110000000000000000000000000000",
          "11111100000000000000000000000000");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if(false == isOpcMatch(image))
      return null;

    // Ensuring the object has been reset.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R rt = null;
    Immediate offset = null;
    R base = null;

    if(false == matchNextOpc(image, BitVector.valueOf("111100", 2, 6)))
      return null;
    base = (R)readNextPrimitive(image, DecoderR.get());
    // Returning null here means scd is built only when both registers decode.
    if(null == base)
      return null;
    rt = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rt)
      return null;
    offset = readNextImmediate(image, TypeDefs.SHORT);

    // Arguments go in as (rt, offset, base), not in the base-then-rt order used while reading.
    return newResult(new scd(rt, offset, base));
  }
}
