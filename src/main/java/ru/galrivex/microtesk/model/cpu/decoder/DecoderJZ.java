/*
 * Decodes a 16-bit conditional jump with prefix 11 and builds JZ from two parts: a source operand
 * read through DecoderOPRNDL, then a target read through DecoderJ_ADDR. The source must be read
 * first because each read continues where the previous one stopped.
 */
package ru.galrivex.microtesk.model.cpu.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.cpu.op.JZ;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderJZ extends DecoderItem {

	private static DecoderJZ instance = null;
	
	public static DecoderJZ get() {
		if (null == instance)
			instance = new DecoderJZ();
		
		return instance;
	}
	
	private DecoderJZ() {
		// Value and mask are the same string, so only the leading 11 is fixed.
		super(16, true, "1100000000000000", "1100000000000000");
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;

		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive source = null;
		IsaPrimitive target = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("11", 2, 2)))
			return null;
		
		source = readNextPrimitive(image, DecoderOPRNDL.get());
		if (null == source)
			return null;
		
		target = readNextPrimitive(image, DecoderJ_ADDR.get());
		if (null == target)
			return null;
		
		return newResult(new JZ(source, target));
	}	
}
