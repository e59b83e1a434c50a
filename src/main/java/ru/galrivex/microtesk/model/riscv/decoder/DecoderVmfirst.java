/*
 * Decodes a 32-bit word into a vmfirst operation that pairs an integer destination rd with one
 * vector source vs1. Decode matches 1010, 111 and a 00000 field, reads vs1, matches 1 and 00,
 * reads rd and matches 1100111, returning null on the first failure.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vmfirst;

public final class DecoderVmfirst extends DecoderItem {

    
    private static DecoderVmfirst instance = null;
    public static DecoderVmfirst get() {
        if (null == instance) {
            instance = new DecoderVmfirst();
        }
        return instance;
    }

    private DecoderVmfirst() {
        // Twelve leading mask ones take in the 00000 field too, which is where the vmpop pattern
        // differs.
        super(32, true, "10101110000000000100000001100111", "11111111111100000111000001111111");
    }

    
    @Override
    public DecoderResult decode(final BitVector ir) {
        if (!isOpcMatch(ir)) {
            return null;
        }

        resetPosition();
        final TempVars vars = TempVars.newFactory().create();

        X rd = null;
        VR vs1 = null;

        if (!matchNextOpc(ir, BitVector.valueOf("1010", 2, 4))) { return null; }
        if (!matchNextOpc(ir, BitVector.valueOf("111", 2, 3))) { return null; }
        // A word with 00001 here fails and yields null; that value belongs to the vmpop decoder.
        if (!matchNextOpc(ir, BitVector.valueOf("00000", 2, 5))) { return null; }

        vs1 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs1) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1", 2, 1))) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        // The destination is read through the integer register decoder, not the vector one.
        rd = (X) readNextPrimitive(ir, DecoderX.get()); if (null == rd) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1100111", 2, 7))) { return null; }

        return newResult(new vmfirst(rd,vs1));
    }
}
