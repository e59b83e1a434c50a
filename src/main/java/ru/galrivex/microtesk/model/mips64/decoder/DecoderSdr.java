/*
 * Turns a 32-bit word with opcode 101101 into an sdr operation, or returns null. decode() checks
 * the mask, resets the shared read position, then reads the opcode, base and rt through DecoderR,
 * and a SHORT offset.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.sdr;

public final class DecoderSdr extends DecoderItem
{
  static private DecoderSdr instance = null;
  public static DecoderSdr get()
  {
    if(null == instance) {
      instance = new DecoderSdr();
    }
    return instance;
  }

  private DecoderSdr()
  {
    // Six masked bits select the opcode. 101101 differs from DecoderSdl's 101100 only in its last
    // bit, so each word matches at most one of the two.
    super(32,
          true,
          "10110100000000000000000000000000",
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

    if(false == matchNextOpc(image, BitVector.valueOf("101101", 2, 6)))
      return null;
    base = (R)readNextPrimitive(image, DecoderR.get());
    // If the base field fails, decoding ends before rt is read.
    if(null == base)
      return null;
    rt = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rt)
      return null;
    offset = readNextImmediate(image, TypeDefs.SHORT);

    // The base register was read first but is passed last, after rt and the offset.
    return newResult(new sdr(rt, offset, base));
  }
}
