package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Decodes neg_d, the general neg encoding with bit 21 clear and bit 31 set. Bits are counted from
 * the leftmost bit as 0.
 */
public final class DecoderNeg_d extends DecoderItem {
    private static DecoderNeg_d instance = null;

    public static DecoderNeg_d get() {
        if (null == instance) {
            instance = new DecoderNeg_d();
        }

        return instance;
    }

    private DecoderNeg_d() {
        // The mask pins bits 0-5 and 16-31, so only the two register fields are free. The general
        // decoder's mask also frees bits 21 and 31.
        super(32, true,
                "01111100000000000000000011010001",	// Condition:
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
        // Only the registers are copied. OE and Rc are already fixed by this item's own mask, so
        // the general form's immediates are dropped.
        rd_op = neg_general_op.rd;
        ra_op = neg_general_op.ra;

        // II. Create the corresponding instruction object or instance.
        // The created instance can be either a canonical instruction
        // instance composed from compatible addressing mode instances,
        // or a macro instance if the decoded instruction corresponds
        // to a macro instruction.
        return newResult(new ru.galrivex.microtesk.model.powerpc.op.neg_d(rd_op, ra_op));
    }
}
