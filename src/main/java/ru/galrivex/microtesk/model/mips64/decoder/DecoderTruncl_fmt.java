/*
 * Recognizes one 32-bit encoding and builds a truncl_fmt operation from a format field and two FR
 * registers. After the opcode-and-mask screen, decode walks the fields from the top bit down. It
 * matches 6 fixed bits, reads the format, matches 5 zero bits, reads fs then fd, and matches the
 * 6-bit tail, returning null on any mismatch or unreadable operand.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.truncl_fmt;

public final class DecoderTruncl_fmt extends DecoderItem {
	private static DecoderTruncl_fmt instance = null;

	public static DecoderTruncl_fmt get() {
		if (null == instance) {
			instance = new DecoderTruncl_fmt();
		}

		return instance;
	}

	private DecoderTruncl_fmt() {
		// The free bits are 25–21 (the format) and 15–6 (the two registers), and every other bit
		// is fixed.
		super(32, true, "01000100000000000000000000001001", "11111100000111110000000000111111");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		TempVars vars = TempVars.newFactory().create();

		IsaPrimitive op_fmt = null;
		FR fd = null;
		FR fs = null;


		if (!matchNextOpc(image, BitVector.valueOf("010001", 2, 6))) {
			return null;
		}
		// The format is read as a generic IsaPrimitive through its own decoder.
		op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
		if (null == op_fmt) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
			return null;
		}
		fs = (FR) readNextPrimitive(image, DecoderFR.get());
		if (null == fs) {
			return null;
		}

		fd = (FR) readNextPrimitive(image, DecoderFR.get());
		if (null == fd) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("001001", 2, 6))) {
			return null;
		}

		// The fields are read fs before fd, but the constructor takes fd first.
		return newResult(new truncl_fmt(op_fmt, fd, fs));
	}
}
