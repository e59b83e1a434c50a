/*
 * Reads a 26-bit field as a signed immediate and wraps it in a JUMP_IMM mode; it is the sole
 * member of the DecoderJUMP_ADDR group. Null pattern and mask arguments mean it adds no fixed bits
 * of its own.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.JUMP_IMM;

public final class DecoderJUMP_IMM extends DecoderItem
{
  private static DecoderJUMP_IMM instance = null;
  
  public static DecoderJUMP_IMM get()
  {
    if (null == instance)
      instance = new DecoderJUMP_IMM();
    return instance;
  }

  private DecoderJUMP_IMM()
  {
    super(26, true, null, null);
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
    // INT(26) treats the top bit as a sign, giving a range of -2^25 to 2^25 - 1, unlike the
    // unsigned CARD(26) index read by the j and jal decoders.
    imm = readNextImmediate(image, Type.INT(26));
    return newResult(new JUMP_IMM(imm));
  }
}
