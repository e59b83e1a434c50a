/*
 * Decodes a 16-bit image whose top four bits are 1001 and whose bottom two are 10 into a c_add of
 * two registers, each read through DecoderX.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_add;

public final class DecoderC_add extends DecoderItem {
    private static DecoderC_add instance = null;

    public static DecoderC_add get() {
        if (null == instance) {
            instance = new DecoderC_add();
        }
        return instance;
    }

    private DecoderC_add() {
        // The mask's ones cover only the top four and bottom two bits, leaving the middle ten bits
        // free for rd and rs2.
        super(16, true, "1001000000000010", "1111000000000011");
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        X rd = null;
        X rs2 = null;

        // The fixed bits are checked twice, once by the mask test and again here, as the
        // sequential reads step over them; this keeps the read position aligned for the register
        // fields.
        if (!matchNextOpc(image, BitVector.valueOf("1001", 2, 4))) {
            return null;
        }
        // rd is read before rs2 because it lies nearer the top of the image. A null from DecoderX
        // aborts the whole decode.
        rd = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rd) {
            return null;
        }
        rs2 = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rs2) {
            return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("10", 2, 2))) {
            return null;
        }
        return newResult(new c_add(rd, rs2));
    }
}
