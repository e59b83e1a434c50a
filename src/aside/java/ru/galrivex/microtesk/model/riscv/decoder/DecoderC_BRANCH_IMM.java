/*
 * Turns an 8-bit image into a C_BRANCH_IMM mode that holds its bits as an unsigned immediate.
 * DecoderC_beqz and DecoderC_bnez use the single instance from get() to read again the offset they
 * put together.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.C_BRANCH_IMM;

public final class DecoderC_BRANCH_IMM extends DecoderItem
{
  private static DecoderC_BRANCH_IMM instance = null;

  public static DecoderC_BRANCH_IMM get()
  {
      if (null == instance)
          instance = new DecoderC_BRANCH_IMM();

      return instance;
    }

    private DecoderC_BRANCH_IMM()
    {
    // The width is 8 and no pattern or mask is given, so the whole image is the offset field.
    super(8, true, null, null);
    }

    @Override
    public DecoderResult decode(final BitVector image)
    {
    if (!isOpcMatch(image))
      return null;

        resetPosition();

    Immediate imm = null;
	imm = readNextImmediate(image, Type.CARD(8));
        return newResult(new C_BRANCH_IMM(imm));
	}
}
