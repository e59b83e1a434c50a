/*
 * Decodes the 32-bit floorl_fmt instruction, which has a fixed leading opcode, a format field read
 * through DecoderFMT_FORMAT, a zero field, two FR register fields and a fixed function code.
 * Fields are consumed left to right after resetPosition, and any failed match or read returns null
 * instead of a partial result.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.floorl_fmt;

public final class DecoderFloorl_fmt extends DecoderItem
{
  private static DecoderFloorl_fmt instance = null;
  
  public static DecoderFloorl_fmt get()
  {
    if (null == instance)
      instance = new DecoderFloorl_fmt();
    return instance;
  }

  private DecoderFloorl_fmt()
  {
    // The mask sets the opcode, zero-field and function bits and clears the format, fs and fd
    // bits; the widths add up as 6+5+5+5+5+6 = 32.
    super(32, true, "01000100000000000000000000001011", "11111100000111110000000000111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if (!this.isOpcMatch(image))
    {
      return null;
    }
    resetPosition();
    TempVars vars__ = TempVars.newFactory().create();
    IsaPrimitive op_fmt = null;
    FR fd = null;
    FR fs = null;
    if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6)))
      return null;
    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if (null == op_fmt)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
      return null;
    // fs comes before fd in the encoding, but the constructor below takes fd before fs.
    fs = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fs)
      return null;
    fd = (FR) readNextPrimitive(image, DecoderFR.get());
    if (null == fd)
      return null;
    if (!matchNextOpc(image, BitVector.valueOf("001011", 2, 6)))
      return null;
    return newResult(new floorl_fmt(op_fmt, fd, fs));
  }
}
