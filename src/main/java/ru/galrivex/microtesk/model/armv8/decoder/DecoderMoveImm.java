/*
 * Groups the six move-wide decoders under a mask of the top nine bits. Their patterns all differ
 * within those nine bits, so an image's top nine bits equal at most one member's pattern.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderMoveImm extends DecoderGroup {
	private static DecoderMoveImm instance = null;

	public static DecoderMoveImm get() {
		if (null == instance)
			instance = new DecoderMoveImm();
		return instance;
	}

	private DecoderMoveImm() {
		super(
			32,
			true,
			"11111111100000000000000000000000");
		add(DecoderMovz.get());
		add(DecoderMovz_32.get());
		add(DecoderMovk.get());
		add(DecoderMovk_32.get());
		add(DecoderMovn.get());
		add(DecoderMovn_32.get());
	}
}
