/*
 * Matches a 13-bit opcode, fixed by the constructor's opcode and mask and matched again in decode
 * with matchNextOpc, then hands the remaining three bits to DecoderR8 to build mul_r8.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.mul_r8;

/**
 * Decodes 16 bits whose first 13 are 1111011011100. The mask fixes those 13 bits, leaving three
 * for the R8 operand.
 */
public final class DecoderMul_r8 extends DecoderItem
{
	private static DecoderMul_r8 instance = null;

	public static DecoderMul_r8 get()
	{
		if (null == instance)
			instance = new DecoderMul_r8();
		return instance;
	}

	private DecoderMul_r8()
	{
		super(16, true,
			"1111011011100000",
			"1111111111111000" );
	}

	@Override
	public DecoderResult decode(BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		// Narrows the image to bit positions 0 through getMaxImageSize() - 1, which is 0 to 15
		// here, before any field is matched.
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		R8 op1 = null;

		if (!matchNextOpc(image, BitVector.valueOf("1111011011100", 2, 13)))
			return null;
		// Example: image 1111011011100101 passes the opcode check, and its last bits 101 give an
		// R8 with bit 1 and index 01.
		op1 = (R8)readNextPrimitive(image, DecoderR8.get());
		if (null == op1)
			return null;

		return newResult(new mul_r8(op1));
	}
}
