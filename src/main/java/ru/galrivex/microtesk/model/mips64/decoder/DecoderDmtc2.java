package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dmtc2;

/**
 * This class is a decoder item corresponding to the {@code dmtc2} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see dmtc2
 */

public final class DecoderDmtc2 extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDmtc2 instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDmtc2 get() {
		if (null == instance) {
			instance = new DecoderDmtc2();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDmtc2() {
		// This differs from dmfc2 only at bit 23 (01001000101 against 01001000001); the low 21
		// bits are unconstrained.
		super(32, true, "01001000101000000000000000000000", "11111111111000000000000000000000");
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
		R rd = null;
		Immediate sel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01001000101", 2, 11))) {
			return null;
		}
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		// rd is an R register here, not a raw immediate as in dmtc0.
		rd = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rd) {
			return null;
		}
		// sel is the final 11 bits, and nothing is matched after it.
		sel = readNextImmediate(image, Type.CARD(11));

		return newResult(new dmtc2(rt, rd, sel));
	}
}
