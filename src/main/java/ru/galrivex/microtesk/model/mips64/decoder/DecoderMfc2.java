/*
 * Decodes a 32-bit image into an mfc2 operation from two general registers and an 11-bit unsigned
 * selector. Only the leading 11 bits are checked against a fixed pattern.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.mfc2;

/**
 * Implementation of DecoderItem named "DecoderMfc2"
 */
public final class DecoderMfc2 extends DecoderItem {
	private static DecoderMfc2 instance = null;

	/**
	 * @brief Getter for DecoderItem named "DecoderMfc2" singleton.
	 */
	public static DecoderMfc2 get() {
		if ( null == instance ) {
			instance = new DecoderMfc2();
		}
		return instance;
	}

	// Initialization of DecoderItem named "DecoderMfc2"
	private DecoderMfc2() {
		// The mask covers only bits 31..21, so the other 21 bits come entirely from the image: two
		// register fields, then the selector.
		super(32, true,
		"01001000000000000000000000000000",
		"11111111111000000000000000000000");
	}

	@Override
	public DecoderResult decode(BitVector image) {
		if ( !isOpcMatch(image) ) {
			return null;
		}
		resetPosition();
		final TempVars vars__ = TempVars.newFactory().create();
		R rt = null; R rd = null; Immediate sel = null;
		if ( !matchNextOpc(image, BitVector.valueOf("01001000000", 2, 11)) ) {
			return null;
		}
		rt = (R)readNextPrimitive(image, DecoderR.get());
		if ( null == rt ) {
			return null;
		}
		// rd uses the same general-register decoder as rt, not the coprocessor-0 decoder that
		// DecoderMfc0 uses.
		rd = (R)readNextPrimitive(image, DecoderR.get());
		if ( null == rd ) {
			return null;
		}
		// The selector is read as an 11-bit unsigned (CARD) value; for example, low bits
		// 00000000011 give sel 3.
		sel = readNextImmediate(image, Type.CARD(11));
		return newResult(new mfc2(rt, rd, sel));
	}
}
