/*
 * Decodes jpo from a 16-bit image: the opcode byte 01111011 is checked first against the
 * constructor's pattern and mask by isOpcMatch, then consumed by matchNextOpc, after which
 * DecoderREL8 reads the operand byte.
 */
package ru.galrivex.microtesk.model.x86gnu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.x86gnu.op.jpo;

public final class DecoderJpo extends DecoderItem
{
	private static DecoderJpo instance = null;

	public static DecoderJpo get()
	{
		if (null == instance)
			instance = new DecoderJpo();
		return instance;
	}

	private DecoderJpo()
	{
		super(16, true,
			"0111101100000000",
			"1111111100000000" );
	}

	@Override
	public DecoderResult decode(BitVector img)
	{
		if (!isOpcMatch(img))
			return null;
		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		IsaPrimitive rel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01111011", 2, 8)))
			return null;
		rel = readNextPrimitive(image, DecoderREL8.get());
		if (null == rel)
			return null;

		// Reached only when the opcode matched and DecoderREL8 returned a non-null primitive.
		return newResult(new jpo(rel));
	}
}
