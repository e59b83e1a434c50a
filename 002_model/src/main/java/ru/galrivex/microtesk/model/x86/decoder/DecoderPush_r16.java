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
		// The image is 7 bits wide. The mask fixes the top 4 bits to 1010 and leaves 3 bits for
		// the register (4 + 3 = 7).
		super(7, true, "1010000", "1111000");
	}

	public DecoderResult decode(final BitVector image) {
		if (!isOpcMatch(image))
			return null;
		resetPosition();

		ru.galrivex.microtesk.model.x86.mode.R16 src = null;

		if (!matchNextOpc(image, BitVector.valueOf("1010", 2, 4))) {
			return null;
		}

		// The last 3 bits name the source register. On null the decode fails.
		src = (ru.galrivex.microtesk.model.x86.mode.R16) readNextPrimitive(image, ru.galrivex.microtesk.model.x86.decoder.DecoderR16.get());
		if (null == src) {
			return null;
		}

		return newResult(new ru.galrivex.microtesk.model.x86.op.push_r16 (src));
	}

}
