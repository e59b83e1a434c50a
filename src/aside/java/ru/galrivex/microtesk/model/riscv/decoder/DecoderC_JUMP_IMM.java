/*
 * Turns an 11-bit image into a C_JUMP_IMM mode whose immediate is read as a signed INT(11). get()
 * builds the one instance on its first call and returns that same instance after that.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.C_JUMP_IMM;

public final class DecoderC_JUMP_IMM extends DecoderItem
{
  private static DecoderC_JUMP_IMM instance = null;

  public static DecoderC_JUMP_IMM get()
  {
      if (null == instance)
          instance = new DecoderC_JUMP_IMM();

      return instance;
    }

    private DecoderC_JUMP_IMM()
    {
    // No pattern or mask is given, so all 11 bits form the value.
    super(11, true, null, null);
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

    Immediate imm = null;
	// Because the value is signed, an all-ones image such as 11111111111 reads as -1, not 2047.
	imm = readNextImmediate(image, Type.INT(11));
        return newResult(new C_JUMP_IMM(imm));
	}
}
