/*
 * Turns a 12-bit image equal to 000000001001 into a VXTART mode object. get returns one lazily
 * created decoder. decode tests the opcode over the whole image, resets the read position, and
 * then matches the entire 12-bit value as a single field.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VXTART;

public final class DecoderVXTART extends
    ru.galrivex.microtesk.model.decoder.DecoderItem {

	private static DecoderVXTART instance = null;

	@SuppressWarnings( { "static-method" })
	public static DecoderVXTART  get() {
		if (null == instance)
			instance = new DecoderVXTART();

		return instance;
	}

	private DecoderVXTART() {
		// The mask has all bits set, so an image one bit away from this pattern returns null.
		super(12, true, "000000001001" , "111111111111");
	}

	@Override
	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image)) {
			return null;
		}

		resetPosition();

		final TempVars tempVars = TempVars.newFactory().create();

		if (!matchNextOpc(image, BitVector.valueOf("000000001001" ,2,12))) {
			return null;
		}

		return newResult(new VXTART());
	}

}
