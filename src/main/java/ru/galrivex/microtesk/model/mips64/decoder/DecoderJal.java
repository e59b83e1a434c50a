/*
 * Decodes the 32-bit jal instruction, a 6-bit opcode 000011 followed by a 26-bit instr_index, into
 * a jal operation. It mirrors the j decoder in everything except the opcode, resetting the read
 * position before consuming fields.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.jal;

public final class DecoderJal extends DecoderItem
{
  private static DecoderJal instance = null;
  
  public static DecoderJal get()
  {
    if (null == instance)
      instance = new DecoderJal();
    return instance;
  }

  private DecoderJal()
  {
    // Only the top six bits are masked, leaving the 26 index bits free.
    super(32, true, "00001100000000000000000000000000", "11111100000000000000000000000000");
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
    Immediate instr_index = null;
    if (!matchNextOpc(image, BitVector.valueOf("000011", 2, 6)))
      return null;
    // CARD(26) makes the index unsigned, from 0 to 2^26 - 1; if the read yields null, decode
    // returns null.
    instr_index = readNextImmediate(image, Type.CARD(26));
    if (null == instr_index)
      return null;
    return newResult(new jal(instr_index));
  }
}
