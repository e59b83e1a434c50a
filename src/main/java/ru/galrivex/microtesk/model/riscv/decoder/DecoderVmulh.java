/*
 * Decodes a 32-bit word into a vmulh operation on vector registers vd, vs1 and vs2. Decode walks
 * the word in pattern order, matching the fixed 1000, 111, 1 and 00 fields and the low 1100111,
 * reading vs2, vs1 and vd between them, and returns null on the first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vmulh;

public final class DecoderVmulh extends DecoderItem {

    
    private static DecoderVmulh instance = null;
    public static DecoderVmulh get() {
        if (null == instance) {
            instance = new DecoderVmulh();
        }
        return instance;
    }

    private DecoderVmulh() {
        // The pattern equals the vmul one except the seventh bit from the left, which is 1 here.
        super(32, true, "10001110000000000100000001100111", "11111110000000000111000001111111");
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
        // A word with 110 in these bits is vmul and fails here, giving null.
        if (!matchNextOpc(ir, BitVector.valueOf("111", 2, 3))) { return null; }

        vs2 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs2) { return null; }
        vs1 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs1) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1", 2, 1))) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        vd = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vd) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1100111", 2, 7))) { return null; }

        // Operands go as vd, vs1, vs2, the reverse of the read order.
        return newResult(new vmulh(vd,vs1,vs2));
    }
}
