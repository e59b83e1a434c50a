/*
 * Decodes a 32-bit word into a vmadd operation with one vector destination and three vector
 * sources. The word is scanned in pattern order: vs3, the fixed 00, vs2, vs1, 0, 00, vd and the
 * 1100111 field; any failed check or null register read makes decode return null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vmadd;

public final class DecoderVmadd extends DecoderItem {

    
    private static DecoderVmadd instance = null;
    public static DecoderVmadd get() {
        if (null == instance) {
            instance = new DecoderVmadd();
        }
        return instance;
    }

    private DecoderVmadd() {
        // The top five mask bits are zero because vs3 occupies them; ones cover only 00, 0, 00 and
        // 1100111.
        super(32, true, "00000000000000000000000001100111", "00000110000000000111000001111111");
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

        // This 00 distinguishes vmadd from vmsub, whose same field is 01 with otherwise equal
        // fixed bits.
        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        vs2 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs2) { return null; }
        vs1 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs1) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("0", 2, 1))) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        vd = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vd) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1100111", 2, 7))) { return null; }

        return newResult(new vmadd(vd,vs1,vs2,vs3));
    }
}
