/*
 * Produces an slt operation from a 32-bit word with top six bits 000000 and low eleven bits
 * 00000101010, or null. After the mask test and the position reset, decode() reads rs, rt and rd
 * through DecoderR, then checks the trailing fixed bits.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.slt;

public final class DecoderSlt extends DecoderItem
{
  static private DecoderSlt instance = null;
  public static DecoderSlt get()
  {
    if(null == instance) {
      instance = new DecoderSlt();
    }
    return instance;
  }

  private DecoderSlt()
  {
    // There are 15 free bits for three 5-bit registers. This shares the top opcode with
    // DecoderSllv, and the two are told apart by the low eleven bits, 00000101010 here versus
    // 00000000100.
    super(32,
          true,
          "00000000000000000000000000101010",
          "11111100000000000000011111111111");
  }

  @Override
  public DecoderResult decode(BitVector image)
  {
    if(false == isOpcMatch(image))
      return null;

    // Ensuring the object has been reset.
    resetPosition();

    final TempVars vars__ = TempVars.newFactory().create();

    R rd = null;
    R rs = null;
    R rt = null;

    if(false == matchNextOpc(image, BitVector.valueOf("000000", 2, 6)))
      return null;
    rs = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rs)
      return null;
    rt = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rt)
      return null;
    rd = (R)readNextPrimitive(image, DecoderR.get());
    if(null == rd)
      return null;
    // A word whose registers decode but whose low bits differ still yields null.
    if(false == matchNextOpc(image, BitVector.valueOf("00000101010", 2, 11)))
      return null;

    // Unlike sllv, slt takes rs before rt, matching the order the fields were read.
    return newResult(new slt(rd, rs, rt));
  }
}
