package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dmfc0;

/**
 * This class is a decoder item corresponding to the {@code dmfc0} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see dmfc0
 */

public final class DecoderDmfc0 extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDmfc0 instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDmfc0 get() {
		if (null == instance) {
			instance = new DecoderDmfc0();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDmfc0() {
		// The mask fixes bits 31..21 and 10..3, so 11 fixed + 10 free + 8 fixed + 3 free = 32; the
		// free gaps hold rt, rd and sel.
		super(32, true, "01000000001000000000000000000000", "11111111111000000000011111111000");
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

		if (!matchNextOpc(image, BitVector.valueOf("01000000001", 2, 11))) {
			return null;
		}
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		// rd is taken as a raw 5-bit number, not as an R register.
		rd = readNextImmediate(image, Type.CARD(5));
		// These eight bits must all be zero, and this step also advances the position to sel.
		if (!matchNextOpc(image, BitVector.valueOf("00000000", 2, 8))) {
			return null;
		}
		sel = readNextImmediate(image, Type.CARD(3));

		return newResult(new dmfc0(rt, rd, sel));
	}
}
