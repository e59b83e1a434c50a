package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dmtc0;

/**
 * This class is a decoder item corresponding to the {@code dmtc0} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see dmtc0
 */

public final class DecoderDmtc0 extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDmtc0 instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDmtc0 get() {
		if (null == instance) {
			instance = new DecoderDmtc0();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDmtc0() {
		// The layout is the same as dmfc0; only bit 23 of the prefix differs (01000000101 against
		// 01000000001).
		super(32, true, "01000000101000000000000000000000", "11111111111000000000011111111000");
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
		Immediate rd = null;
		Immediate sel = null;

		if (!matchNextOpc(image, BitVector.valueOf("01000000101", 2, 11))) {
			return null;
		}
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		// rd is a raw 5-bit number, not an R register.
		rd = readNextImmediate(image, Type.CARD(5));
		// These eight zero bits separate rd from the 3-bit sel, and matching them moves the
		// position onto sel.
		if (!matchNextOpc(image, BitVector.valueOf("00000000", 2, 8))) {
			return null;
		}
		sel = readNextImmediate(image, Type.CARD(3));

		return newResult(new dmtc0(rt, rd, sel));
	}
}
