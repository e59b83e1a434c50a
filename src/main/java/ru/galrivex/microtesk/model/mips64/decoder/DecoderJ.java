/*
 * Decodes the 32-bit j instruction, a 6-bit opcode 000010 followed by a 26-bit instr_index, into a
 * j operation. The singleton is created on the first get call, and each decode resets the read
 * position before consuming fields.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.j;

public final class DecoderJ extends DecoderItem
{
  private static DecoderJ instance = null;
  
  public static DecoderJ get()
  {
    if (null == instance)
      instance = new DecoderJ();
    return instance;
  }

  private DecoderJ()
  {
    // The mask covers only the top six bits, so all 26 index bits are free.
    super(32, true, "00001000000000000000000000000000", "11111100000000000000000000000000");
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
    if (!matchNextOpc(image, BitVector.valueOf("000010", 2, 6)))
      return null;
    // CARD(26) reads the index as unsigned, ranging from 0 to 2^26 - 1; a null read returns null.
    instr_index = readNextImmediate(image, Type.CARD(26));
    if (null == instr_index)
      return null;
    return newResult(new j(instr_index));
  }
}
