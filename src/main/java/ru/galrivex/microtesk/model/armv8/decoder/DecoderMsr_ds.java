/*
 * Decodes one encoding in which all bits are fixed except a four-bit immediate, producing an
 * msr_ds operation. Five literals re-check the mask's 20 leading and 8 trailing fixed bits, and
 * imm4 fills the four-bit gap between them. Any literal mismatch returns null, so a result exists
 * only for the exact pattern.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.op.msr_ds;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMsr_ds extends DecoderItem {
	private static DecoderMsr_ds instance = null;

	public static DecoderMsr_ds get() {
		if (null == instance)
			instance = new DecoderMsr_ds();
		return instance;
	}

	private DecoderMsr_ds() {
		super(
			32,
			true,
			"11010101000000110100000011011111",
			"11111111111111111111000011111111");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		Immediate imm4 = null; 
		if (!matchNextOpc(image, BitVector.valueOf("1101010100000", 2, 13)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("011", 2, 3)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4)))
			return null;
		// Every 4-bit value is valid here, so the read is not null-checked. The read advances past
		// the gap before the trailing literals.
		imm4 = readNextImmediate(image, Type.CARD(4));
		// These three bits are what tell this encoding apart from the msr_dc one.
		if (!matchNextOpc(image, BitVector.valueOf("110", 2, 3)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5)))
			return null;
		return newResult(new msr_ds(imm4));
	}
}
