/*
 * Turns a 32-bit instruction word into a vlds operation on a vector destination, two integer
 * registers and a 5-bit immediate. A single lazily created instance holds the fixed pattern;
 * decode checks it, then walks the word field by field and returns null at the first mismatch.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.VR;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.vlds;

public final class DecoderVlds extends DecoderItem {

    
    private static DecoderVlds instance = null;
    public static DecoderVlds get() {
        if (null == instance) {
            instance = new DecoderVlds();
        }
        return instance;
    }

    /**
     * The mask has ones exactly over the constant fields checked in decode and zeros over the
     * immediate and the three register fields.
     */
    private DecoderVlds() {
        super(32, true, "00000010000000000100000000000111", "00000110000000000111000001111111");
    }

    
    @Override
    public DecoderResult decode(final BitVector ir) {
        if (!isOpcMatch(ir)) {
            return null;
        }

        resetPosition();
        final TempVars vars = TempVars.newFactory().create();

        VR vd = null;
        X rs1 = null;
        X rs2 = null;
        Immediate imm = null;

        // Fields are taken in the same order as the pattern string, left to right: immediate, 01,
        // rs2, rs1, 1, 00, vd, 0000111, widths 5+2+5+5+1+2+5+7 = 32.
        imm = readNextImmediate(ir, Type.CARD(5));

        if (!matchNextOpc(ir, BitVector.valueOf("01", 2, 2))) { return null; }

        rs2 = (X) readNextPrimitive(ir, DecoderX.get()); if (null == rs2) { return null; }
        rs1 = (X) readNextPrimitive(ir, DecoderX.get()); if (null == rs1) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1", 2, 1))) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        vd = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vd) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("0000111", 2, 7))) { return null; }

        return newResult(new vlds(vd,rs1,rs2,imm));
    }
}
