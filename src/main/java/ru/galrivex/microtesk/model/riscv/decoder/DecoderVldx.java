/*
 * Turns a 32-bit instruction word into a vldx operation on a vector destination, an integer base
 * register, a vector index register and a 5-bit immediate. Decode mirrors the vlds decoder, but
 * the two-bit field after the immediate must be 10 instead of 01, and the second source is read as
 * a vector register.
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
import ru.galrivex.microtesk.model.riscv.op.vldx;

public final class DecoderVldx extends DecoderItem {

    
    private static DecoderVldx instance = null;
    public static DecoderVldx get() {
        if (null == instance) {
            instance = new DecoderVldx();
        }
        return instance;
    }

    private DecoderVldx() {
        super(32, true, "00000100000000000100000000000111", "00000110000000000111000001111111");
    }

    
    @Override
    public DecoderResult decode(final BitVector ir) {
        if (!isOpcMatch(ir)) {
            return null;
        }

        // The read position must restart at the first field, since get hands out this one instance
        // for every word.
        resetPosition();
        final TempVars vars = TempVars.newFactory().create();

        VR vd = null;
        X rs1 = null;
        VR vs2 = null;
        Immediate imm = null;

        imm = readNextImmediate(ir, Type.CARD(5));

        if (!matchNextOpc(ir, BitVector.valueOf("10", 2, 2))) { return null; }

        vs2 = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vs2) { return null; }
        rs1 = (X) readNextPrimitive(ir, DecoderX.get()); if (null == rs1) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("1", 2, 1))) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("00", 2, 2))) { return null; }

        vd = (VR) readNextPrimitive(ir, DecoderVR.get()); if (null == vd) { return null; }

        if (!matchNextOpc(ir, BitVector.valueOf("0000111", 2, 7))) { return null; }

        // Arguments go in the order vd, rs1, vs2, imm, while the fields were read as imm, vs2,
        // rs1, vd.
        return newResult(new vldx(vd,rs1,vs2,imm));
    }
}
