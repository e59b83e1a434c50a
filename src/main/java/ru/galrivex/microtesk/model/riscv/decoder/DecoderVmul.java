/*
 * Decodes a 32-bit word into a vmul operation on vector registers vd, vs1 and vs2. A lazily
 * created single instance provides the pattern, and decode steps through the word: 1000, 110, vs2,
 * vs1, 1, 00, vd, 1100111, with null returned as soon as a fixed field or register read fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vmul;

public final class DecoderVmul extends DecoderItem {

    
    private static DecoderVmul instance = null;
    public static DecoderVmul get() {
        if (null == instance) {
            instance = new DecoderVmul();
        }
        return instance;
    }

    private DecoderVmul() {
        // The mask fixes the top seven bits, the 1 and 00 after vs1, and the low seven bits,
        // leaving the three register fields open.
        super(32, true, "10001100000000000100000001100111", "11111110000000000111000001111111");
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

        if (!matchNextOpc(ir, BitVector.valueOf("1000", 2, 4))) { return null; }
        // 110 here separates vmul from vmulh, which uses 111.
        if (!matchNextOpc(ir, BitVector.valueOf("110", 2, 3))) { return null; }

        vs2 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs2) { return null; }
        vs1 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs1) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1", 2, 1))) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        vd = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vd) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1100111", 2, 7))) { return null; }

        return newResult(new vmul(vd,vs1,vs2));
    }
}
