/*
 * Groups four DecoderDec_* decoders, r8, m8, r16 and m16, into one shared group built on the first
 * get() call. It passes 41 to its base, where the other groups pass 57.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderDec extends DecoderGroup
{
	private static DecoderDec instance = null;

	public static DecoderDec get()
	{
		if (null == instance)
		{
			instance = new DecoderDec();
		}

		return instance;
	}

	private DecoderDec()
	{
		super(41, false, null);
		add(DecoderDec_r8.get());
		add(DecoderDec_m8.get());
		add(DecoderDec_r16.get());
		add(DecoderDec_m16.get());
	}
}
