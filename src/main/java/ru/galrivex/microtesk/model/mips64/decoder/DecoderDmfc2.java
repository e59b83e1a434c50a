package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.dmfc2;

/**
 * This class is a decoder item corresponding to the {@code dmfc2} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see dmfc2
 */

public final class DecoderDmfc2 extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDmfc2 instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDmfc2 get() {
		if (null == instance) {
			instance = new DecoderDmfc2();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDmfc2() {
		// Only bits 31..21 are fixed, so any value in the remaining 21 bits passes the masked
		// check.
		super(32, true, "01001000001000000000000000000000", "11111111111000000000000000000000");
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

		if (!matchNextOpc(image, BitVector.valueOf("01001000001", 2, 11))) {
			return null;
		}
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		// Here rd is decoded as an R register, not as the raw immediate used for rd in dmfc0.
		rd = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rd) {
			return null;
		}
		// sel takes the last 11 bits, and no closing opcode is checked after it.
		sel = readNextImmediate(image, Type.CARD(11));

		return newResult(new dmfc2(rt, rd, sel));
	}
}
