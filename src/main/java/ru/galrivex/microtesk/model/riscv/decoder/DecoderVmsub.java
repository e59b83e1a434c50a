/*
 * Decodes a 32-bit word into a vmsub operation with vector destination vd and three vector
 * sources. Decode reads vs3 from the top five bits, checks 01, reads vs2 and vs1, checks 0 and 00,
 * reads vd and checks 1100111, yielding null at the first failed step.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vmsub;

public final class DecoderVmsub extends DecoderItem {

    
    private static DecoderVmsub instance = null;
    public static DecoderVmsub get() {
        if (null == instance) {
            instance = new DecoderVmsub();
        }
        return instance;
    }

    private DecoderVmsub() {
        // Mask ones cover 01, the 0, the 00 and the low seven bits; the four register fields stay
        // unmasked.
        super(32, true, "00000010000000000000000001100111", "00000110000000000111000001111111");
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
        VR vs3 = null;

        vs3 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs3) { return null; }

        // This 01 is the only fixed field that differs from vmadd, where it is 00.
        if (!matchNextOpc(ir, BitVector.valueOf("01", 2, 2))) { return null; }

        vs2 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs2) { return null; }
        vs1 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs1) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("0", 2, 1))) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        vd = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vd) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1100111", 2, 7))) { return null; }

        // Arguments are vd, vs1, vs2, vs3, the reverse of the order the fields were read.
        return newResult(new vmsub(vd,vs1,vs2,vs3));
    }
}
