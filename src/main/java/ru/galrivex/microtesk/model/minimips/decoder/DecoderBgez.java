/*
 * Decodes a 32-bit bgez from four parts: opcode 000001, a source register, the fixed field 00001
 * and a 16-bit offset. Unlike the other branch decoders here, it first reads the offset as a
 * Type.INT(16) immediate and then hands that value's raw bits to DecoderBRANCH_OFFSET.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.bgez;

public final class DecoderBgez extends DecoderItem {

	private static DecoderBgez instance = null;

	public static DecoderBgez get() {
		if (null == instance)
			instance = new DecoderBgez();
		
		return instance;
	}

	private DecoderBgez() {
		// The field 00001 after the register separates bgez from bltz and bltzal, which share
		// opcode 000001 but use 00000 and 10000.
		super(32, true, "00000100000000010000000000000000", "11111100000111110000000000000000");
	}
	
	@Override
	public DecoderResult decode(final BitVector img)
	{
		if (!isOpcMatch(img))
			return null;

		final BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();
		
		REG rs = null;
		IsaPrimitive offset = null;
		
		if (!matchNextOpc(image, BitVector.valueOf("000001", 2, 6)))
			return null;
		
		rs = (REG) readNextPrimitive(image, DecoderREG.get());
		if (null == rs)
			return null;
		
		if (!matchNextOpc(image, BitVector.valueOf("00001", 2, 5)))
			return null;
		
		// The 16-bit offset field is read as raw data and then decoded anew as a branch offset.
		offset = readNextImmediate(image, Type.INT(16));
		// The position is rewound because the next read works on the 16-bit raw data rather than
		// on the image, and it must start at that data's first bit.
		resetPosition();
		offset = readNextPrimitive(offset.access().load().getRawData(), DecoderBRANCH_OFFSET.get());
		if (null == offset)
			return null;
		
		return newResult(new bgez(rs, offset));
	}
}
