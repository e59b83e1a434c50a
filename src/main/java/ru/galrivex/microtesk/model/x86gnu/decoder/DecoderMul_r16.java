package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.op.mul_r16;

/**
 * Decodes 16 bits whose first 13 are fixed to 1111011111100. The mask covers exactly those 13
 * bits, and the last three are read as the R16 operand.
 */
public final class DecoderMul_r16 extends DecoderItem
{
	private static DecoderMul_r16 instance = null;

	public static DecoderMul_r16 get()
	{
		if (null == instance)
			instance = new DecoderMul_r16();
		return instance;
	}

	private DecoderMul_r16()
	{
		super(16, true,
			"1111011111100000",
			"1111111111111000" );
	}

	@Override
	public DecoderResult decode(BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		R16 op1 = null;

		if (!matchNextOpc(image, BitVector.valueOf("1111011111100", 2, 13)))
			return null;
		op1 = (R16)readNextPrimitive(image, DecoderR16.get());
		if (null == op1)
			return null;

		return newResult(new mul_r16(op1));
	}
}
