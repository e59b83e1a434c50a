/*
 * Collects the ten DecoderCmp_* form decoders into one shared group, built on the first get()
 * call. The constructor registers them in the same order as DecoderAdc and DecoderAdd.
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderCmp extends DecoderGroup
{
	private static DecoderCmp instance = null;

	public static DecoderCmp get()
	{
		if (null == instance)
		{
			instance = new DecoderCmp();
		}

		return instance;
	}
	
	private DecoderCmp()
	{
		super(57, false, null);
		add(DecoderCmp_m8r8.get());
		add(DecoderCmp_r8r8.get());
		add(DecoderCmp_r8m8.get());
		add(DecoderCmp_r8i8.get());
		add(DecoderCmp_m8i8.get());
		add(DecoderCmp_r16r16.get());
		add(DecoderCmp_r16m16.get());
		add(DecoderCmp_r16i16.get());
		add(DecoderCmp_m16i16.get());
		add(DecoderCmp_m16r16.get());
	}
}
