/*
 * Decodes a 32-bit vxori word into a vxori operation with vector registers vd and vs1 and an 8-bit
 * immediate. Only bits 31-28, 14-12 and 6-0 are fixed, to 0100, 100 and 1100111. decode then reads
 * the immediate from bits 27-20, vs1 from bits 19-15 and vd from bits 11-7, and returns null on
 * any mismatch or failed register read.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.op.vxori;

/**
 * VXORI is a RISC-V machine operation.
 */
public final class DecoderVxori extends DecoderItem {
    private static DecoderVxori instance = null;
    public static DecoderVxori get() {
        if (null == instance) {
            instance = new DecoderVxori();
        }
        return instance;
    }

    private DecoderVxori() {
        // The mask covers only the top four bits, unlike vxor's seven, so bits 27-20 stay free for
        // the immediate.
        super(
            32,
            true,
            "01000000000000000100000001100111",
            "11110000000000000111000001111111"); 
    }

    @Override
    public DecoderResult decode(BitVector image) { 
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        VR vd = null;
        VR vs1 = null;
        Immediate imm = null;

        if (!matchNextOpc(image, BitVector.valueOf("0100", 2, 4))) {
            return null;
        }

        // Worked case: a word that begins 0100 10110011 yields the eight immediate bits 10110011,
        // taken from bits 27-20.
        imm = readNextImmediate(image, Type.CARD(8));
        vs1 = (VR) readNextPrimitive(image, DecoderVR.get());
        if (null == vs1) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("1", 2, 1))) {
            return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("00", 2, 2))) {
            return null;
        }
        vd = (VR) readNextPrimitive(image, DecoderVR.get());
        if (null == vd) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("1100111", 2, 7))) {
            return null;
        }

        return newResult(new vxori(vd, vs1, imm));
    }
}
