/*
 * Decodes a 32-bit word into a vmax operation on three vector registers: destination vd and
 * sources vs1 and vs2. The 4-bit 1000 and 3-bit 011 fields at the top select this operation; the
 * rest of the layout, vs2, vs1, 1, 00, vd, 1100111, is shared with the other two-source vector
 * decoders here.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vmax;

public final class DecoderVmax extends DecoderItem {

    
    private static DecoderVmax instance = null;
    public static DecoderVmax get() {
        if (null == instance) {
            instance = new DecoderVmax();
        }
        return instance;
    }

    private DecoderVmax() {
        super(32, true, "10000110000000000100000001100111", "11111110000000000111000001111111");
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

        // For example, a word whose top seven bits are 1000010 passes the first check but fails
        // the second, so decode returns null.
        if (!matchNextOpc(ir, BitVector.valueOf("1000", 2, 4))) { return null; }
        if (!matchNextOpc(ir, BitVector.valueOf("011", 2, 3))) { return null; }

        vs2 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs2) { return null; }
        vs1 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs1) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1", 2, 1))) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        vd = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vd) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1100111", 2, 7))) { return null; }

        // Operands go as vd, vs1, vs2, the reverse of their read order.
        return newResult(new vmax(vd,vs1,vs2));
    }
}
