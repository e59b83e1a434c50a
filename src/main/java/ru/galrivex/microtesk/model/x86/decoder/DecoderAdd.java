/*
 * Collects the ten DecoderAdd_* form decoders into one shared group, built on the first get()
 * call. The constructor registers them in the same order as DecoderAdc and DecoderCmp, starting
 * with m8r8.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderAdd extends DecoderGroup
{
	private static DecoderAdd instance = null;

	public static DecoderAdd get()
	{
		if (null == instance)
		{
			instance = new DecoderAdd();
		}

		return instance;
	}
	
	private DecoderAdd()
	{
		super(57, false, null);
		add(DecoderAdd_m8r8.get());
		add(DecoderAdd_r8r8.get());
		add(DecoderAdd_r8m8.get());
		add(DecoderAdd_r8i8.get());
		add(DecoderAdd_m8i8.get());
		add(DecoderAdd_r16r16.get());
		add(DecoderAdd_r16m16.get());
		add(DecoderAdd_r16i16.get());
		add(DecoderAdd_m16i16.get());
		add(DecoderAdd_m16r16.get());
	}
}
