/*
 * Turns an 8-bit image into an unsigned immediate and wraps it in C_BRANCH_IMM. There are no fixed
 * bits to check.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.C_BRANCH_IMM;

public final class DecoderC_BRANCH_IMM extends DecoderItem {
    private static DecoderC_BRANCH_IMM instance = null;

    public static DecoderC_BRANCH_IMM get() {
        if (null == instance) {
            instance = new DecoderC_BRANCH_IMM();
        }
        return instance;
    }

    private DecoderC_BRANCH_IMM() {
        super(8, true, null, null);
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        Immediate imm = null;

        // CARD(8) is unsigned, so 11111111 gives 255, not -1. DecoderC_JUMP_IMM, by contrast,
        // reads its field as signed.
        imm = readNextImmediate(image, Type.CARD(8));
        return newResult(new C_BRANCH_IMM(imm));
    }
}
