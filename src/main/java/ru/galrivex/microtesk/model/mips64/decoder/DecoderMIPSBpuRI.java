package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "BpuRI"
 */
public final class DecoderMIPSBpuRI extends DecoderGroup {
	private static DecoderMIPSBpuRI instance = null;

	/**
	 * @brief Getter for DecoderGroup named "BpuRI" singleton.
	 */
	public static DecoderMIPSBpuRI get() {
		if ( null == instance ) {
			instance = new DecoderMIPSBpuRI();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "BpuRI"
	private DecoderMIPSBpuRI() {
		// Mask fixes bits 31..26; the low 26 bits stay free for the members.
		super(32, true, "11111100000000000000000000000000");

		add( DecoderBgez.get() );
		add( DecoderBgezal.get() );
		add( DecoderBgezall.get() );
		add( DecoderBgezl.get() );
		add( DecoderBgtz.get() );
		add( DecoderBgtzl.get() );
		add( DecoderBlez.get() );
		add( DecoderBlezl.get() );
		add( DecoderBltz.get() );
		add( DecoderBltzal.get() );
		add( DecoderBltzall.get() );
		add( DecoderBltzl.get() );
		add( DecoderBlezalc.get() );
		add( DecoderBgtzalc.get() );
		add( DecoderBlezc.get() );
		add( DecoderBgtzc.get() );
		add( DecoderJic.get() );
		add( DecoderBeqzc.get() );
		add( DecoderJialc.get() );
		add( DecoderBnezc.get() );
		add( DecoderDahi.get() );
		add( DecoderDati.get() );
	}
}
