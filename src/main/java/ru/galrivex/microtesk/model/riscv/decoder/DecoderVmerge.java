/*
 * Decodes a 32-bit word into a vmerge operation over three vector registers. A single lazily built
 * instance carries the pattern and mask; decode rechecks the fixed fields one by one while reading
 * vs2, vs1 and vd, and any mismatch or null register gives null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vmerge;

public final class DecoderVmerge extends DecoderItem {

    
    private static DecoderVmerge instance = null;
    public static DecoderVmerge get() {
        if (null == instance) {
            instance = new DecoderVmerge();
        }
        return instance;
    }

    private DecoderVmerge() {
        // Ones in the mask cover the seven selector bits, the 1, the 00 and the low seven bits;
        // the three 5-bit register fields are zero.
        super(32, true, "11000010000000000100000001100111", "11111110000000000111000001111111");
    }

    
    @Override
    public DecoderResult decode(final BitVector ir) {
        if (!isOpcMatch(ir)) {
            return null;
        }

        resetPosition();
        final TempVars vars = TempVars.newFactory().create();

        VR vd = null;
        VR vs1 = null;
        VR vs2 = null;

        // Selector 1100 then 001 sets vmerge apart from vmax, vmin, vmul and vmulh, which all
        // start with 1000.
        if (!matchNextOpc(ir, BitVector.valueOf("1100", 2, 4))) { return null; }
        if (!matchNextOpc(ir, BitVector.valueOf("001", 2, 3))) { return null; }

        vs2 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs2) { return null; }
        vs1 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs1) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1", 2, 1))) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        vd = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vd) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1100111", 2, 7))) { return null; }

        return newResult(new vmerge(vd,vs1,vs2));
    }
}
