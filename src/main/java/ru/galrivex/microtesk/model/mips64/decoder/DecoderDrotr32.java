package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.drotr32;

/**
 * This class is a decoder item corresponding to the {@code drotr32} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see drotr32
 */

public final class DecoderDrotr32 extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDrotr32 instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDrotr32 get() {
		if (null == instance) {
			instance = new DecoderDrotr32();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDrotr32() {
		// The layout matches drotr; only the low six bits differ, 111110 instead of 111010.
		super(32, true, "00000000001000000000000000111110", "11111111111000000000000000111111");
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
		// rt is read before rd to follow the bit layout, not the drotr32 argument order.
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		rd = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rd) {
			return null;
		}
		// sa is 5 bits wide, so it holds values 0..31.
		sa = readNextImmediate(image, Type.CARD(5));
		if (!matchNextOpc(image, BitVector.valueOf("111110", 2, 6))) {
			return null;
		}

		return newResult(new drotr32(rd, rt, sa));
	}
}
