package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.add_general;

/**
 * The <code>add_general</code> instruction decoder.
 */
public final class DecoderAdd_general extends DecoderItem {
	
	// Singleton instance
	private static DecoderAdd_general instance = null;
	
    /**
     * Returns the unique <code>DecoderAdd_general</code> class instance.
     * @return Class instance.
     */
	public static DecoderAdd_general get() {
            if(null == instance) {
                instance = new DecoderAdd_general();
            }
            return instance;
	}
	
	/**
	 * The default constructor.
	 */
	private DecoderAdd_general() {
		super(32, true, "01111100000000000000001000010100", "11111100000000000000001111111110");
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
        Immediate Rc_op = null , OE_op = null;
		R rd = null , ra = null , rb = null;
		if(!matchNextOpc(image, BitVector.valueOf("011111", 2, 6))) {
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
		rb =  (R) readNextPrimitive(image, DecoderR.get());
		if (null == rb) {
			return null;
		}
		OE_op = readNextImmediate(image, TypeDefs.BIT);
		if(!matchNextOpc(image, BitVector.valueOf("100001010", 2, 9))) {
            return null;
		}
		Rc_op = readNextImmediate(image, TypeDefs.BIT);
		return newResult(new add_general(Rc_op, OE_op, rd, ra, rb));
	}
}
