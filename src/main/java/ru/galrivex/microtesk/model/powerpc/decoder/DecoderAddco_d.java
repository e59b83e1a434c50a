package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addc_general;
import ru.galrivex.microtesk.model.powerpc.op.addco_d;

/**
 * The <code>addco_d</code> instruction decoder.
 */
public final class DecoderAddco_d extends DecoderItem {
	
	// Singleton instance
	private static DecoderAddco_d instance = null;
	
    /**
     * Returns the unique <code>DecoderAddco_d</code> class instance.
     * @return Class instance.
     */
	public static DecoderAddco_d get() {
            if(null == instance) {
                instance = new DecoderAddco_d();
            }
            return instance;
	}
	
	/**
	 * The default constructor.
	 */
	private DecoderAddco_d() {
		super(32, true, "01111100000000000000010000010101", "11111100000000000000011111111111");
	}
	
	/**
	 * Decodes the binary image of some or all of the instruction bits.
	 * @param image The binary image of instruction bits.
	 * @return <code>null</code> if conversion of some part of <code>image</code> is impossible; otherwise, <code>DecoderResult</code> instance.
	 */
	@Override
	public DecoderResult decode(BitVector image) {
		// Testing the <code>image</code> opcode
		if(!isOpcMatch(image)) {
                    return null;
		}
		resetPosition();
        final TempVars v = TempVars.newFactory().create();
        R rd = null , ra = null , rb = null;
		addc_general general = null;
		general = (addc_general) readNextPrimitive(image, DecoderAddc_general.get());
		if (null == general) {
		    return null;
		}
		else {
		    rd = general.rd;
		    ra = general.ra;
		    rb = general.rb;
		}
		return newResult(new addco_d(rd, ra, rb));
	}
}
