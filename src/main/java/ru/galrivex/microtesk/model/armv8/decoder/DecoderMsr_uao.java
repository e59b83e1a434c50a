/*
 * Decodes one encoding in which all bits are fixed except a four-bit immediate, producing an
 * msr_uao operation. Its literals re-check the same 20 leading and 8 trailing fixed bits that the
 * mask covers, and imm4 is read from the four-bit gap. Any mismatch returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.op.msr_uao;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMsr_uao extends DecoderItem {
	private static DecoderMsr_uao instance = null;

	public static DecoderMsr_uao get() {
		if (null == instance)
			instance = new DecoderMsr_uao();
		return instance;
	}

	private DecoderMsr_uao() {
		super(
			32,
			true,
			"11010101000000000100000001111111",
			"11111111111111111111000011111111");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		Immediate imm4 = null; 
		// The first two literals (11 + 2 bits) together give the same 13 bits that the other three
		// decoders of this shape match in one step, so the total still comes to 20 + 4 + 8 = 32.
		if (!matchNextOpc(image, BitVector.valueOf("11010101000", 2, 11)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4)))
			return null;
		// The mask leaves this four-bit field open, so any value is accepted without a null check.
		imm4 = readNextImmediate(image, Type.CARD(4));
		// These three bits, 011, are all that distinguish this encoding from the msr_ss one.
		if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5)))
			return null;
		return newResult(new msr_uao(imm4));
	}
}
