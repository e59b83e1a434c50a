/*
 * Decodes a 32-bit word into a vmpop operation with an integer destination rd and vector source
 * vs1. Its layout equals the vmfirst one except that the five-bit field after 1010 and 111 must be
 * 00001; decode checks each fixed field, reads vs1 and rd, and returns null on any mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vmpop;

public final class DecoderVmpop extends DecoderItem {

    
    private static DecoderVmpop instance = null;
    public static DecoderVmpop get() {
        if (null == instance) {
            instance = new DecoderVmpop();
        }
        return instance;
    }

    private DecoderVmpop() {
        // Pattern and mask differ from vmfirst only in the last of the twelve masked leading bits.
        super(32, true, "10101110000100000100000001100111", "11111111111100000111000001111111");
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
        if (!matchNextOpc(ir, BitVector.valueOf("00001", 2, 5))) { return null; }

        vs1 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs1) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1", 2, 1))) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        // rd comes from the integer register decoder, so the result names an X register.
        rd = (X) readNextPrimitive(ir, DecoderX.get()); if (null == rd) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1100111", 2, 7))) { return null; }

        return newResult(new vmpop(rd,vs1));
    }
}
