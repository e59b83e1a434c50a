package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.drotrv;

/**
 * This class is a decoder item corresponding to the {@code drotrv} operation of the {@code MIPS64}
 * processor model.
 * 
 * @see drotrv
 */

public final class DecoderDrotrv extends DecoderItem {
	/** The singleton class instance. */
	private static DecoderDrotrv instance = null;

	/**
	 * Returns the unique instance of the class.
	 * 
	 * @return The singleton instance of the class.
	 */

	public static DecoderDrotrv get() {
		if (null == instance) {
			instance = new DecoderDrotrv();
		}
		return instance;
	}

	/** Initializes the decoder class. */

	private DecoderDrotrv() {
		// The mask fixes the top 6 and low 11 bits, so 6 + 15 + 11 = 32, with rs, rt and rd
		// filling the 15 bits between.
		super(32, true, "00000000000000000000000001010110", "11111100000000000000011111111111");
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
		R rs = null;

		if (!matchNextOpc(image, BitVector.valueOf("000000", 2, 6))) {
			return null;
		}
		// The encoding order is rs, rt, rd, the reverse of the drotrv argument order.
		rs = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rs) {
			return null;
		}
		rt = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rt) {
			return null;
		}
		rd = (R) readNextPrimitive(image, DecoderR.get());
		if (null == rd) {
			return null;
		}
		// The last 11 bits must equal 00001010110 exactly, which the mask also requires.
		if (!matchNextOpc(image, BitVector.valueOf("00001010110", 2, 11))) {
			return null;
		}

		return newResult(new drotrv(rd, rt, rs));
	}
}
