package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Decodes nego, the general neg encoding with bit 21 (OE) set and bit 31 (Rc) clear. Bits are
 * counted from the left starting at 0.
 */
public final class DecoderNego extends DecoderItem {
    private static DecoderNego instance = null;

    public static DecoderNego get() {
        if (null == instance) {
            instance = new DecoderNego();
        }

        return instance;
    }

    private DecoderNego() {
        // This is the same mask as neg_d, and the value differs only in bits 21 and 31. As a
        // result the two items never match the same word.
        super(32, true,
                "01111100000000000000010011010000",	// Condition:
                                                    // (machineCode &
                                                    // mask) == value
                "11111100000000001111111111111111"); // Mask:
                                                     // (machineCode &
                                                     // mask)
    }

    @SuppressWarnings("unused")
    public DecoderResult decode(final BitVector machineCode) {
        if (!isOpcMatch(machineCode)) {
            return null; // Mismatch in the fixed opcode fields
        }

        resetPosition(); // Sequential reading: reset bit position

        TempVars tmpVars = TempVars.newFactory().create();
        R ra_op = null;
        R rd_op = null;

        // I. Read instruction attributes from the image:
        // the values of its fields and intermediate nodes.
        ru.galrivex.microtesk.model.powerpc.op.neg_general neg_general_op = ((ru.galrivex.microtesk.model.powerpc.op.neg_general) readNextPrimitive(
                machineCode, DecoderNeg_general.get()));
        if (null == neg_general_op)
            return null;
        // The general form's OE and Rc immediates are not passed on, because this item's mask
        // already fixes both bits.
        rd_op = neg_general_op.rd;
        ra_op = neg_general_op.ra;

        // II. Create the corresponding instruction object or instance.
        // The created instance can be either a canonical instruction
        // instance composed from compatible addressing mode instances,
        // or a macro instance if the decoded instruction corresponds
        // to a macro instruction.
        return newResult(new ru.galrivex.microtesk.model.powerpc.op.nego(rd_op, ra_op));
    }
}
