package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.bgezal;

public final class DecoderBgezal extends DecoderItem {

	private static DecoderBgezal instance = null;

	public static DecoderBgezal get() {
		if (null == instance)
			instance = new DecoderBgezal();
		
		return instance;
	}

	private DecoderBgezal() {
		// Opcode 000001 is shared with bltz and bgez. Here the field at string positions 11 to 15
		// must be 10001, and the mask fixes it.
		super(32, true, "00000100000100010000000000000000", "11111100000111110000000000000000");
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
		
		// This field alone separates bgezal from bltzal, bltz and bgez, so a mismatch returns null.
		if (!matchNextOpc(image, BitVector.valueOf("10001", 2, 5)))
			return null;
		
		offset = readNextPrimitive(image, DecoderBRANCH_OFFSET.get());
		if (null == offset)
			return null;
		
		return newResult(new bgezal(rs, offset));
	}
}
