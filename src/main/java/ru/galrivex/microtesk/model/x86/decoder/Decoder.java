/*
 * Root decoder: one shared group, created on the first get() call, whose only member is
 * DecoderInstruction.get().
 */
package ru.galrivex.microtesk.model.x86.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class Decoder extends DecoderGroup
{
	private static Decoder instance = null;

	public static Decoder get()
	{
		if (null == instance)
		{
			instance = new Decoder();
		}

		return instance;
	}
	
	private Decoder()
	{
		super(57, false, null);
		add(DecoderInstruction.get());
	}
}
