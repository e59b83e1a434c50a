/*
 * Decodes one encoding in which all bits are fixed except a four-bit immediate, producing an
 * msr_dc operation. Literals cover the mask's 20 leading and 8 trailing fixed bits, and imm4 is
 * read from the four-bit gap between them. A mismatch in any literal returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.op.msr_dc;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMsr_dc extends DecoderItem {
	private static DecoderMsr_dc instance = null;

	public static DecoderMsr_dc get() {
		if (null == instance)
			instance = new DecoderMsr_dc();
		return instance;
	}

	private DecoderMsr_dc() {
		super(
			32,
			true,
			"11010101000000110100000011111111",
			"11111111111111111111000011111111");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		Immediate imm4 = null; 
		// The first 13 bits begin 110101010000. That run differs from DecoderMsr's 12-bit pattern
		// in its last bit, so the two decoders never accept the same image.
		if (!matchNextOpc(image, BitVector.valueOf("1101010100000", 2, 13)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4)))
			return null;
		// All 16 values are accepted because the mask leaves these bits free, so the result is not
		// null-checked. The read moves the position past the gap, so the next literal lines up.
		imm4 = readNextImmediate(image, Type.CARD(4));
		if (!matchNextOpc(image, BitVector.valueOf("111", 2, 3)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5)))
			return null;
		return newResult(new msr_dc(imm4));
	}
}
