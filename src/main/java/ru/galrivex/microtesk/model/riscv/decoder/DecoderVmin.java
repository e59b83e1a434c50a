/*
 * Decodes a 32-bit word into a vmin operation on vector registers vd, vs1 and vs2. The fixed top
 * fields 1000 and 010 pick vmin; decode then reads vs2 and vs1, checks 1 and 00, reads vd and
 * checks 1100111, returning null at any failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vmin;

public final class DecoderVmin extends DecoderItem {

    
    private static DecoderVmin instance = null;
    public static DecoderVmin get() {
        if (null == instance) {
            instance = new DecoderVmin();
        }
        return instance;
    }

    private DecoderVmin() {
        super(32, true, "10000100000000000100000001100111", "11111110000000000111000001111111");
    }

    
    @Override
    public DecoderResult decode(final BitVector ir) {
        if (!isOpcMatch(ir)) {
            return null;
        }

        // The read position is reset first, because the fields are consumed in sequence and the
        // same instance serves every call of get.
        resetPosition();
        final TempVars vars = TempVars.newFactory().create();

        VR vd = null;
        VR vs1 = null;
        VR vs2 = null;

        if (!matchNextOpc(ir, BitVector.valueOf("1000", 2, 4))) { return null; }
        // With 011 here the word is vmax instead, so this check fails and decode returns null.
        if (!matchNextOpc(ir, BitVector.valueOf("010", 2, 3))) { return null; }

        vs2 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs2) { return null; }
        vs1 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs1) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1", 2, 1))) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        vd = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vd) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1100111", 2, 7))) { return null; }

        return newResult(new vmin(vd,vs1,vs2));
    }
}
