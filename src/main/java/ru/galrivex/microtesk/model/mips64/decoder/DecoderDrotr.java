package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.drotr;

/**
 * This class is a decoder item corresponding to the {@code drotr} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see drotr
 */

public final class DecoderDrotr extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDrotr instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDrotr get() {
		if (null == instance) {
			instance = new DecoderDrotr();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDrotr() {
		// Bits 31..21 are fixed to 00000000001 and bits 5..0 to 111010; the 15 bits between hold
		// rt, rd and the 5-bit sa, for 11 + 15 + 6 = 32.
		super(32, true, "00000000001000000000000000111010", "11111111111000000000000000111111");
	}

	/** {@inheritDoc} */

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();
		TempVars vars__ = TempVars.newFactory().create();
		R rd = null;
		R rt = null;
		Immediate sa = null;

		if (!matchNextOpc(image, BitVector.valueOf("00000000001", 2, 11))) {
			return null;
		}
		// rt precedes rd in the encoding, although drotr takes rd first.
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		rd = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rd) {
			return null;
		}
		sa = readNextImmediate(image, Type.CARD(5));
		if (!matchNextOpc(image, BitVector.valueOf("111010", 2, 6))) {
			return null;
		}

		return newResult(new drotr(rd, rt, sa));
	}
}
