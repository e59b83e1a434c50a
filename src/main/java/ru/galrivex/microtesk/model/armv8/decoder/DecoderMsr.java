/*
 * Decodes one encoding with a system-register operand and a REG into an msr operation. After the
 * mask check, decode re-matches the 12-bit literal. It then reads the system-register operand
 * through DecoderSYSREG and rt through DecoderREG. A null at either read returns null.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.op.msr;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMsr extends DecoderItem {
	private static DecoderMsr instance = null;

	public static DecoderMsr get() {
		if (null == instance)
			instance = new DecoderMsr();
		return instance;
	}

	private DecoderMsr() {
		super(
			32,
			true,
			"11010101000100000000000000000000",
			"11111111111100000000000000000000");
	}

	public DecoderResult decode(BitVector img) {
		if (!isOpcMatch(img))
			return null;

		BitVector image = img.field(0, getMaxImageSize() - 1);
		resetPosition();

		IsaPrimitive sys_reg = null; 	REG rt = null; 
		// The literal re-checks the same twelve bits as the mask and moves the position past them,
		// so the next read starts at sys_reg.
		if (!matchNextOpc(image, BitVector.valueOf("110101010001", 2, 12)))
			return null;
		sys_reg = readNextPrimitive(image, DecoderSYSREG.get());
		if (null == sys_reg)
			return null;
		rt = (REG)readNextPrimitive(image, DecoderREG.get());
		if (null == rt)
			return null;
		// Unlike mrs, msr receives sys_reg first, in the same order the fields were read.
		return newResult(new msr(sys_reg, rt));
	}
}
