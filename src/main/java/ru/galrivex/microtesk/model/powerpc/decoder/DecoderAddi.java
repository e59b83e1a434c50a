package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.addi;

/**
 * The <code>addi</code> instruction decoder.
 */
public final class DecoderAddi extends DecoderItem {
	
	// Singleton instance
	private static DecoderAddi instance = null;
	
    /**
     * Returns the unique <code>DecoderAddi</code> class instance.
     * @return Class instance.
     */
	public static DecoderAddi get() {
            if(null == instance) {
                instance = new DecoderAddi();
            }
            return instance;
	}
	
	/**
	 * The default constructor.
	 */
	private DecoderAddi() {
		super(32, true, "00111000000000000000000000000000", "11111100000000000000000000000000");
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
        R rd = null , ra = null;
        Immediate simm = null;
		if(!matchNextOpc(image, BitVector.valueOf("001110", 2, 6))) {
            return null;
		}
		rd =  (R) readNextPrimitive(image, DecoderR.get());
		if (null == rd) {
			return null;
		}
		ra =  (R) readNextPrimitive(image, DecoderR.get());
		if (null == ra) {
			return null;
		}
		simm = readNextImmediate(image, TypeDefs.SHORT);
		return newResult(new addi(rd, ra, simm));
	}
}
