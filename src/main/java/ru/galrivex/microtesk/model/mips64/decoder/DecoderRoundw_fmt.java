/*
 * Recognizes one 32-bit instruction word and builds a roundw_fmt operation from it, or returns
 * null. get() hands out one shared decoder. decode() tests the whole word against the opcode and
 * mask, rewinds the read position, then takes fields from the top bit down. It checks the fixed
 * bits itself and hands the fmt field and the two FR registers to other decoders.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.roundw_fmt;

public final class DecoderRoundw_fmt extends DecoderItem
{
  /**
   * The single shared decoder. get() creates it on the first call and returns the same object
   * after that.
   */
  static private DecoderRoundw_fmt instance = null;
  public static DecoderRoundw_fmt get()
  {
    if(null == instance) {
      instance = new DecoderRoundw_fmt();
    }
    return instance;
  }

  private DecoderRoundw_fmt()
  {
    // The mask fixes bits 31..26 to 010001, bits 20..16 to 00000 and bits 5..0 to 001100, leaving
    // bits 25..21, 15..11 and 10..6 free for fmt, fs and fd.
    super(32,
          true,
          "01000100000000000000000000001100",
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
    // fs is read before fd because it sits higher in the word, although roundw_fmt takes fd first.
    fd = (FR)readNextPrimitive(image, DecoderFR.get());
    if(null == fd)
      return null;
    if(false == matchNextOpc(image, BitVector.valueOf("001100", 2, 6)))
      return null;

    return newResult(new roundw_fmt(op_fmt, fd, fs));
  }
}
