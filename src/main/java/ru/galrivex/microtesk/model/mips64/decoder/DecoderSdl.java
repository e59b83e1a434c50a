/*
 * Turns a 32-bit word with opcode 101100 into an sdl operation, or returns null. After the mask
 * test and the position reset, decode() reads the opcode, the base and rt registers via DecoderR,
 * and a SHORT offset from the remaining bits.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.sdl;

public final class DecoderSdl extends DecoderItem
{
  static private DecoderSdl instance = null;
  public static DecoderSdl get()
  {
    if(null == instance) {
      instance = new DecoderSdl();
    }
    return instance;
  }

  private DecoderSdl()
  {
    // Only bits 31..26 are compared. This opcode differs from DecoderSdr's 101101 in its lowest
    // bit alone.
    super(32,
          true,
          "10110000000000000000000000000000",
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

    if(false == matchNextOpc(image, BitVector.valueOf("101100", 2, 6)))
      return null;
    base = (R)readNextPrimitive(image, DecoderR.get());
    // A null register stops decoding so no sdl is built from a half-read word.
    if(null == base)
      return null;
    rt = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rt)
      return null;
    offset = readNextImmediate(image, TypeDefs.SHORT);

    // sdl takes (rt, offset, base), which is not the order the fields were read in.
    return newResult(new sdl(rt, offset, base));
  }
}
