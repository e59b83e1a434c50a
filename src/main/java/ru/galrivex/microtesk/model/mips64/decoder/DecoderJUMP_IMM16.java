/*
 * Reads a 16-bit field as a signed immediate and wraps it in a JUMP_IMM16 mode; it is the only
 * member of the DecoderJUMP_ADDR16 group. Null pattern and mask arguments mean no bits are fixed
 * here.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.JUMP_IMM16;

public final class DecoderJUMP_IMM16 extends DecoderItem
{
  private static DecoderJUMP_IMM16 instance = null;
  
  public static DecoderJUMP_IMM16 get()
  {
    if (null == instance)
      instance = new DecoderJUMP_IMM16();
    return instance;
  }

  private DecoderJUMP_IMM16()
  {
    super(16, true, null, null);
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
    Immediate imm = null;
    // INT(16) is signed, so the value lies between -32768 and 32767; for example, all sixteen bits
    // set read as -1.
    imm = readNextImmediate(image, Type.INT(16));
    return newResult(new JUMP_IMM16(imm));
  }
}
