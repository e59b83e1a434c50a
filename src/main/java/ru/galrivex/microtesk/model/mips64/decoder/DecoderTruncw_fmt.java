/*
 * Recognizes one 32-bit encoding and builds a truncw_fmt operation from a format field and two FR
 * registers. An opcode-and-mask screen runs first. Then decode consumes the word from bit 31 down:
 * the fixed prefix, the format, 5 zero bits, fs, fd and the fixed 6-bit tail 001101, and any
 * failed step returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.truncw_fmt;

public final class DecoderTruncw_fmt extends DecoderItem {
	private static DecoderTruncw_fmt instance = null;

	public static DecoderTruncw_fmt get() {
		if (null == instance) {
			instance = new DecoderTruncw_fmt();
		}

		return instance;
	}

	private DecoderTruncw_fmt() {
		// This pattern differs from the truncl_fmt pattern only in the low six bits (001101
		// against 001001).
		super(32, true, "01000100000000000000000000001101", "11111100000111110000000000111111");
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
		op_fmt = readNextPrimitive(image, DecoderFMT_FORMAT.get());
		if (null == op_fmt) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("00000", 2, 5))) {
			return null;
		}
		// fs occupies the higher register slot, so it is read before fd.
		fs = (FR) readNextPrimitive(image, DecoderFR.get());
		if (null == fs) {
			return null;
		}

		fd = (FR) readNextPrimitive(image, DecoderFR.get());
		if (null == fd) {
			return null;
		}

		if (!matchNextOpc(image, BitVector.valueOf("001101", 2, 6))) {
			return null;
		}

		// Note the argument order: fd is passed before fs even though fs was read first.
		return newResult(new truncw_fmt(op_fmt, fd, fs));
	}
}
