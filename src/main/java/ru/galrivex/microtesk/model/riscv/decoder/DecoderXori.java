/*
 * Decodes a 32-bit xori word into an xori operation with destination rd, source rs1 and a 12-bit
 * immediate. Only bits 14-12 and 6-0 are fixed, to 100 and 0010011, so the pattern places no
 * constraint on the upper 17 bits. decode reads the immediate from bits 31-20, rs1 from bits 19-15
 * and rd from bits 11-7, and returns null on a mismatch or failed register read.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.xori;

/**
 * XORI is a RISC-V machine operation.
 */
public final class DecoderXori extends DecoderItem {
    private static DecoderXori instance = null;
    public static DecoderXori get() {
        if (null == instance) {
            instance = new DecoderXori();
        }
        return instance;
    }

    private DecoderXori() {
        super(
            32,
            true,
            "00000000000000000100000000010011",
            "00000000000000000111000001111111"); 
    }

    @Override
    public DecoderResult decode(BitVector image) { 
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        X rd = null;
        X rs1 = null;
        Immediate imm = null;

        // No fixed bits lead this word, so decoding starts directly with the immediate, typed
        // CARD(12).
        imm = readNextImmediate(image, Type.CARD(12));
        rs1 = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rs1) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3))) {
            return null;
        }
        rd = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rd) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("0010011", 2, 7))) {
            return null;
        }

        // The arguments go rd, rs1, imm, the reverse of the order in which they were read.
        return newResult(new xori(rd, rs1, imm));
    }
}
