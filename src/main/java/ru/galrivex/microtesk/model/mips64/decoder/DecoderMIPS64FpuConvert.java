/*
 * Builds a 32-bit decoder group holding twenty item decoders, added in the order listed. The first
 * call to get constructs the group, and that constructor calls get on every member, so all member
 * singletons are created at that moment and reused afterwards.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.microtesk.model.decoder.DecoderGroup;

/**
 * Implementation of DecoderGroup named "FpuConvert"
 */
public final class DecoderMIPS64FpuConvert extends DecoderGroup {
	private static DecoderMIPS64FpuConvert instance = null;

	/**
	 * @brief Getter for DecoderGroup named "FpuConvert" singleton.
	 */
	public static DecoderMIPS64FpuConvert get() {
		if ( null == instance ) {
			instance = new DecoderMIPS64FpuConvert();
		}
		return instance;
	}

	// Initialization of DecoderGroup named "FpuConvert"
	private DecoderMIPS64FpuConvert() {
		// Passes null where the RR, RRR and RRRR arithmetic groups pass a mask string, so this
		// group declares no common bit pattern for its members.
		super(32, true, null);

		add( DecoderAlnvps_fmt.get() );
		add( DecoderCvtd_fmt.get() );
		add( DecoderCvtl_fmt.get() );
		add( DecoderCvtps_s.get() );
		add( DecoderCvts_pl.get() );
		add( DecoderCvts_pu.get() );
		add( DecoderCvts_fmt.get() );
		add( DecoderCvtw_fmt.get() );
		add( DecoderCeill_fmt.get() );
		add( DecoderCeilw_fmt.get() );
		add( DecoderFloorl_fmt.get() );
		add( DecoderFloorw_fmt.get() );
		add( DecoderPllps_s.get() );
		add( DecoderPlups_s.get() );
		add( DecoderPulps_s.get() );
		add( DecoderPuups_s.get() );
		add( DecoderRoundl_fmt.get() );
		add( DecoderRoundw_fmt.get() );
		add( DecoderTruncl_fmt.get() );
		add( DecoderTruncw_fmt.get() );
	}
}
