/*
 * Groups sixteen four-bit decoders, among them DecoderCCCOND and DecoderCSCOND, under one four-bit
 * entry point. Each member is fetched through its get(), so the group holds the same shared
 * instances used elsewhere.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

public final class DecoderCOND extends DecoderGroup 
{
	private static DecoderCOND instance = null;
			
	public static DecoderCOND get() 
	{
		if (null == instance) 
		{
			instance = new DecoderCOND();
		}
		
		return instance;
	}

	private DecoderCOND() 
	{
		// Unlike the item decoders, no opcode pattern is passed here, only the width, the flag and
		// one four-bit string.
		super(
			4, 
			true, 
			"1111"
		);

		add(DecoderEQCOND.get());
		add(DecoderNECOND.get());
		add(DecoderCSCOND.get());
		add(DecoderCCCOND.get());
		add(DecoderMICOND.get());
		add(DecoderPLCOND.get());
		add(DecoderVSCOND.get());
		add(DecoderVCCOND.get());
		add(DecoderHICOND.get());
		add(DecoderLSCOND.get());
		add(DecoderGECOND.get());
		add(DecoderLTCOND.get());
		add(DecoderGTCOND.get());
		add(DecoderLECOND.get());
		add(DecoderALCOND.get());
		add(DecoderNVCOND.get());
	}
}
