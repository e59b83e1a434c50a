/*
 * Builds a mov_r16rseg operation after a ten-bit opcode match. The segment register is read before
 * the general register, but the mov_r16rseg constructor receives dst first, so the order of fields
 * in the image differs from the argument order.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.model.x86gnu.mode.RSEG16;
import ru.galrivex.microtesk.model.x86gnu.op.mov_r16rseg;

/**
 * Decodes up to 16 bits: 1000110011, an RSEG16 field, then an R16 field.
 */
public final class DecoderMov_r16rseg extends DecoderItem
{
	private static DecoderMov_r16rseg instance = null;

	public static DecoderMov_r16rseg get()
	{
		if (null == instance)
			instance = new DecoderMov_r16rseg();
		return instance;
	}

	private DecoderMov_r16rseg()
	{
		// No pattern or mask is passed here, unlike the other decoders; the only opcode check
		// written in this class is the matchNextOpc call in decode.
		super(16, false, null, null);
	}

	@Override
	public DecoderResult decode(BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		R16 dst = null;
		RSEG16 src = null;

		if (!matchNextOpc(image, BitVector.valueOf("1000110011", 2, 10)))
			return null;
		src = (RSEG16)readNextPrimitive(image, DecoderRSEG16.get());
		if (null == src)
			return null;
		// Must come after the RSEG16 read, since both readers take their bits from the current
		// position.
		dst = (R16)readNextPrimitive(image, DecoderR16.get());
		if (null == dst)
			return null;

		return newResult(new mov_r16rseg(dst, src));
	}
}
