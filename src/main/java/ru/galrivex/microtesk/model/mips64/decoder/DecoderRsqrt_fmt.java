/*
 * Turns a 32-bit word whose low function bits are 010110 into an rsqrt_fmt operation, or returns
 * null. The instance from get() is shared and keeps a read position. decode() checks the
 * whole-word mask, resets that position, then reads the fields in bit order. It leaves fmt and
 * both FR registers to their own decoders and stops at the first failure.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.rsqrt_fmt;

public final class DecoderRsqrt_fmt extends DecoderItem
{
  static private DecoderRsqrt_fmt instance = null;
  public static DecoderRsqrt_fmt get()
  {
    if(null == instance) {
      instance = new DecoderRsqrt_fmt();
    }
    return instance;
  }

  private DecoderRsqrt_fmt()
  {
    // Only 16 bits are fixed: 010001 on top, 00000 in bits 20..16 and 010110 at the bottom. The
    // layout is the same as in DecoderRoundw_fmt except for the low six bits.
    super(32,
          true,
          "01000100000000000000000000010110",
          "11111100000111110000000000111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if(false == isOpcMatch(image))
      return null;

    // Ensuring the object has been reset.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    IsaPrimitive op_fmt = null;
    FR fd = null;
    FR fs = null;

    if(false == matchNextOpc(image, BitVector.valueOf("010001", 2, 6)))
      return null;
    op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
    if(null == op_fmt)
      return null;
    if(false == matchNextOpc(image, BitVector.valueOf("00000", 2, 5)))
      return null;
    fs = (FR)readNextPrimitive(image, DecoderFR.get());
    if(null == fs)
      return null;
    fd = (FR)readNextPrimitive(image, DecoderFR.get());
    if(null == fd)
      return null;
    if(false == matchNextOpc(image, BitVector.valueOf("010110", 2, 6)))
      return null;

    // Operands reach rsqrt_fmt as (fmt, fd, fs), while the word yields fs before fd.
    return newResult(new rsqrt_fmt(op_fmt, fd, fs));
  }
}
