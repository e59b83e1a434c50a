/*
 * Decodes mov_r8i8 from a 24-bit image in which two fixed 5-bit opcode pieces each precede a
 * register field read by DecoderR8, followed by a field read by DecoderIMM8. Each match and read
 * advances the shared position, so the order of calls follows the bit layout, and any failure
 * returns null.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM8;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.model.x86gnu.op.mov_r8i8;

public final class DecoderMov_r8i8 extends DecoderItem
{
	private static DecoderMov_r8i8 instance = null;

	public static DecoderMov_r8i8 get()
	{
		if (null == instance)
			instance = new DecoderMov_r8i8();
		return instance;
	}

	private DecoderMov_r8i8()
	{
		// Traced through the mask, bits 0-4 must be 10110 and bits 8-12 must be 11001; bits 5-7,
		// 13-15 and the final 8 bits are left to the operand readers.
		super(24, true,
			"101100001100100000000000",
			"111110001111100000000000" );
	}

	@Override
	public DecoderResult decode(BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		R8 dst = null;
		IMM8 src = null;

		if (!matchNextOpc(image, BitVector.valueOf("10110", 2, 5)))
			return null;
		dst = (R8)readNextPrimitive(image, DecoderR8.get());
		if (null == dst)
			return null;
		// The second opcode piece must be matched before reading the register that follows it, or
		// the position would sit on the wrong bits.
		if (!matchNextOpc(image, BitVector.valueOf("11001", 2, 5)))
			return null;
		dst = (R8)readNextPrimitive(image, DecoderR8.get());
		if (null == dst)
			return null;
		src = (IMM8)readNextPrimitive(image, DecoderIMM8.get());
		if (null == src)
			return null;

		return newResult(new mov_r8i8(dst, src));
	}
}
