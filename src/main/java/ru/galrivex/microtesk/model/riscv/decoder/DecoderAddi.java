/*
 * Recognises a 32-bit image as addi and builds the addi operation from its fields. isOpcMatch
 * first tests the fixed bits, then the fields are read from bit 31 down in layout order. Any
 * failed match or unreadable register gives null, so another decoder can be tried. get hands out
 * one shared decoder, so each decode restarts the read position.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.addi;

public final class DecoderAddi extends DecoderItem {
    private static DecoderAddi instance = null;
    public static DecoderAddi get() {
        if (null == instance) {
            instance = new DecoderAddi();
        }
        return instance;
    }

    /**
     * Only bits 14-12 and 6-0 are fixed, to 000 and 0010011. The top twelve bits carry the
     * immediate and are left free.
     */
    private DecoderAddi() {
        super(
            32,
            true,
            "00000000000000000000000000010011",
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

        // The immediate sits in bits 31-20, so it is read first. Widths 12+5+3+5+7 = 32.
        imm = readNextImmediate(image, Type.CARD(12));
        rs1 = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rs1) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
            return null;
        }
        rd = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rd) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("0010011", 2, 7))) {
            return null;
        }

        return newResult(new addi(rd, rs1, imm));
    }
}
