/*
 * Decodes a 32-bit image whose top six bits are 011101 into a jalx operation. Only the opcode is
 * fixed. The remaining bits are read as one unsigned immediate, instr_index.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.jalx;

public final class DecoderJalx extends DecoderItem
{
  private static DecoderJalx instance  = null;

  public static DecoderJalx get()
  {
    if (null == instance)
      instance = new DecoderJalx();
    return instance;
  }

  private DecoderJalx()
  {
    super(32,true,
      "01110100000000000000000000000000",
      "11111100000000000000000000000000");
  }

  public DecoderResult decode(BitVector image)
  {
    if (!isOpcMatch(image))
      return null;
    resetPosition();
    final TempVars vars =
      TempVars.newFactory().create();
    Immediate instr_index = null;
    if (!matchNextOpc(image,BitVector.valueOf("011101",2,6))) return null;
    // Type.CARD(26) takes exactly the 26 bits left after the opcode, so 6 + 26 fills the 32-bit
    // image. A null read rejects the image.
    instr_index = readNextImmediate(image, Type.CARD(26));
    if (null == instr_index) return null;
    return newResult(new jalx(instr_index));
  }
}
