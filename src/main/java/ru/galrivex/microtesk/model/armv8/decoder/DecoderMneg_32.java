/*
 * Recognizes one 32-bit encoding and turns it into an mneg_32 operation holding three REG_32
 * operands. The constructor hands DecoderItem a pattern and a mask. decode first checks the image
 * against them. It then walks the bits in the order they are written, matching fixed literals and
 * reading register fields in turn. It builds a result only if every step succeeds; otherwise it
 * returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.armv8.op.mneg_32;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMneg_32 extends DecoderItem {
	private static DecoderMneg_32 instance = null;

	/**
	 * Creates the one instance on the first call and returns that same object on every later call.
	 */
	public static DecoderMneg_32 get() {
		if (null == instance)
			instance = new DecoderMneg_32();
		return instance;
	}

	private DecoderMneg_32() {
		super(
			32,
			true,
			"00011011000000001111110000000000",
			"11111111111000001111110000000000");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		// The read position belongs to this shared instance, so it must be reset here; otherwise a
		// previous decode would shift every field that follows.
		resetPosition();

		REG_32 rd = null; 	REG_32 rn = null; 	REG_32 rm = null; 
		// The literals "0"+"0011011000" and "1"+"11111" equal the mask's two runs of ones (11 and
		// 6 bits). The 5-bit zero runs are read as rm, rn and rd, so 11+5+6+5+5 = 32.
		if (!matchNextOpc(image, BitVector.valueOf("0", 2, 1)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("0011011000", 2, 10)))
			return null;
		rm = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
		if (null == rm)
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5)))
			return null;
		rn = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
		if (null == rn)
			return null;
		rd = (REG_32)readNextPrimitive(image, DecoderREG_32.get());
		if (null == rd)
			return null;
		return newResult(new mneg_32(rd, rn, rm));
	}
}
