/*
 * Decodes an 8-bit push of a 16-bit register, building a push_r16 operation from the register
 * field that follows the 01010 prefix.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderPush_r16 extends DecoderItem {
	private static DecoderPush_r16 instance = null;

	public static DecoderPush_r16 get() {
		if (null == instance) {
			instance = new DecoderPush_r16();
		}
		return instance;
	}

	private DecoderPush_r16() {
		// The image is 8 bits wide. The mask fixes the top 5 bits to 01010 and leaves 3 bits for
		// the register (5 + 3 = 8).
		super(8, true, "01010000", "11111000");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		// Restarts the read position so the shared singleton reads from the first bit every time.
		resetPosition();

		ru.galrivex.microtesk.model.x86.mode.R16 src = null;

		if (!matchNextOpc(image, BitVector.valueOf("01010", 2, 5))) {
			return null;
		}

		// For 01010110 the prefix matches, and 110 is decoded by DecoderR16 as the source
		// register.
		src = (ru.galrivex.microtesk.model.x86.mode.R16) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderR16.get());
		if (null == src) {
			return null;
		}

		return newResult(new ru.galrivex.microtesk.model.x86.op.push_r16 (src));
	}

}
