/*
 * Collects the ten DecoderAnd_* form decoders into one shared group, built on the first get()
 * call. Unlike DecoderAdc, DecoderAdd and DecoderCmp, it registers r8r8 first and m8r8 second.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderAnd extends DecoderGroup
{
	private static DecoderAnd instance = null;

	public static DecoderAnd get()
	{
		if (null == instance)
		{
			instance = new DecoderAnd();
		}

		return instance;
	}
	
	private DecoderAnd()
	{
		super(57, false, null);
		add(DecoderAnd_r8r8.get());
		add(DecoderAnd_m8r8.get());
		add(DecoderAnd_r8m8.get());
		add(DecoderAnd_r8i8.get());
		add(DecoderAnd_m8i8.get());
		add(DecoderAnd_r16r16.get());
		add(DecoderAnd_m16r16.get());
		add(DecoderAnd_r16m16.get());
		add(DecoderAnd_r16i16.get());
		add(DecoderAnd_m16i16.get());
	}
}
