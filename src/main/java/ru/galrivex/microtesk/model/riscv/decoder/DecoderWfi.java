/*
 * Recognises exactly one 32-bit word and returns a wfi operation with no operands. The mask is all
 * ones, so isOpcMatch accepts only the pattern itself, and decode then consumes all 32 bits as a
 * single fixed field.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.op.wfi;

/**
 * WFI is a RISC-V machine operation.
 */
public final class DecoderWfi extends DecoderItem {
    private static DecoderWfi instance = null;
    public static DecoderWfi get() {
        if (null == instance) {
            instance = new DecoderWfi();
        }
        return instance;
    }

    private DecoderWfi() {
        super(
            32,
            true,
            "00010000010100000000000001110011",
            "11111111111111111111111111111111"); 
    }

    @Override
    public DecoderResult decode(BitVector image) { 
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        // The whole word is one fixed field, so there are no operand fields to read.
        if (!matchNextOpc(image, BitVector.valueOf("00010000010100000000000001110011", 2, 32))) {
            return null;
        }

        return newResult(new wfi());
    }
}
