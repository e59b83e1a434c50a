package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Decodes or_d, the general or encoding with bit 31 (Rc) set. Bits are counted from the left
 * starting at 0.
 */
public final class DecoderOr_d extends DecoderItem {
    private static DecoderOr_d instance = null;

    public static DecoderOr_d get() {
        if (null == instance) {
            instance = new DecoderOr_d();
        }

        return instance;
    }

    private DecoderOr_d() {
        // The mask pins bits 0-5 and 21-31. This matches or except that bit 31 is 1, so the two
        // items never accept the same word.
        super(32, true,
                "01111100000000000000001101111001",	// Condition:
                                                    // (machineCode &
                                                    // mask) == value
                "11111100000000000000011111111111"); // Mask:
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
        R rs_op = null;
        R rb_op = null;

        // I. Read instruction attributes from the image:
        // the values of its fields and intermediate nodes.
        ru.galrivex.microtesk.model.powerpc.op.or_general or_general_op = ((ru.galrivex.microtesk.model.powerpc.op.or_general) readNextPrimitive(
                machineCode, DecoderOr_general.get()));
        if (null == or_general_op)
            return null;
        // Only the three registers are taken. Rc is already fixed to 1 by this item's value, so
        // the general form's Rc is dropped.
        ra_op = or_general_op.ra;
        rs_op = or_general_op.rs;
        rb_op = or_general_op.rb;

        // II. Create the corresponding instruction object or instance.
        // The created instance can be either a canonical instruction
        // instance composed from compatible addressing mode instances,
        // or a macro instance if the decoded instruction corresponds
        // to a macro instruction.
        return newResult(new ru.galrivex.microtesk.model.powerpc.op.or_d(ra_op, rs_op, rb_op));
    }
}
