/*
 * Decodes one encoding in which all bits are fixed except a four-bit immediate, producing an
 * msr_ss operation. Literals re-check the mask's 20 leading and 8 trailing fixed bits in written
 * order, and imm4 is read from the gap between them. A mismatch in any literal returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.op.msr_ss;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMsr_ss extends DecoderItem {
	private static DecoderMsr_ss instance = null;

	public static DecoderMsr_ss get() {
		if (null == instance)
			instance = new DecoderMsr_ss();
		return instance;
	}

	private DecoderMsr_ss() {
		super(
			32,
			true,
			"11010101000000000100000010111111",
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
		// This 000 field is what separates this encoding from the msr_dc and msr_ds ones, which
		// have 011 here.
		if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4)))
			return null;
		// No check follows because the mask leaves all 16 values of imm4 open.
		imm4 = readNextImmediate(image, Type.CARD(4));
		if (!matchNextOpc(image, BitVector.valueOf("101", 2, 3)))
			return null;
		if (!matchNextOpc(image, BitVector.valueOf("11111", 2, 5)))
			return null;
		return newResult(new msr_ss(imm4));
	}
}
