/*
 * Collects the ten DecoderAdc_* form decoders into one shared group, built on the first get()
 * call, by registering each form's own shared instance through add().
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderAdc extends DecoderGroup
{
	private static DecoderAdc instance = null;

	public static DecoderAdc get()
	{
		if (null == instance)
		{
			instance = new DecoderAdc();
		}

		return instance;
	}
	
	private DecoderAdc()
	{
		super(57, false, null);
		// Forms are added in this fixed order. DecoderAdd and DecoderCmp use the same order, while
		// DecoderAnd adds r8r8 before m8r8.
		add(DecoderAdc_m8r8.get());
		add(DecoderAdc_r8r8.get());
		add(DecoderAdc_r8m8.get());
		add(DecoderAdc_r8i8.get());
		add(DecoderAdc_m8i8.get());
		add(DecoderAdc_r16r16.get());
		add(DecoderAdc_r16m16.get());
		add(DecoderAdc_r16i16.get());
		add(DecoderAdc_m16i16.get());
		add(DecoderAdc_m16r16.get());
	}
}
