package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dmfc1;

/**
 * This class is a decoder item corresponding to the {@code dmfc1} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see dmfc1
 */

public final class DecoderDmfc1 extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDmfc1 instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDmfc1 get() {
		if (null == instance) {
			instance = new DecoderDmfc1();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDmfc1() {
		// The mask covers every bit except 20..11, so the trailing 11 bits must be zero.
		super(32, true, "01000100001000000000000000000000", "11111111111000000000011111111111");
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

		if (!matchNextOpc(image, BitVector.valueOf("01000100001", 2, 11))) {
			return null;
		}
		// rt comes before fs in the encoding; swapping these reads would shift both fields.
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		fs = (FR) readNextPrimitive(image, DecoderFR.get());
		if (null == fs) {
			return null;
		}
		// This consumes the 11 zero bits; any nonzero bit here returns null.
		if (!matchNextOpc(image, BitVector.valueOf("00000000000", 2, 11))) {
			return null;
		}

		return newResult(new dmfc1(rt, fs));
	}
}
