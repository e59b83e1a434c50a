package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dmtc1;

/**
 * This class is a decoder item corresponding to the {@code dmtc1} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see dmtc1
 */

public final class DecoderDmtc1 extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDmtc1 instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDmtc1 get() {
		if (null == instance) {
			instance = new DecoderDmtc1();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDmtc1() {
		// This differs from dmfc1 only at bit 23 (01000100101 against 01000100001); the low 11
		// bits must again be zero.
		super(32, true, "01000100101000000000000000000000", "11111111111000000000011111111111");
	}

	/** {@inheritDoc} */

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();
		TempVars vars__ = TempVars.newFactory().create();
		R rt = null;
		FR fs = null;

		if (!matchNextOpc(image, BitVector.valueOf("01000100101", 2, 11))) {
			return null;
		}
		// rt precedes fs in the encoding.
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		fs = (FR) readNextPrimitive(image, DecoderFR.get());
		if (null == fs) {
			return null;
		}
		// This consumes the trailing 11 zero bits; a nonzero bit returns null.
		if (!matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11))) {
			return null;
		}

		return newResult(new dmtc1(rt, fs));
	}
}
