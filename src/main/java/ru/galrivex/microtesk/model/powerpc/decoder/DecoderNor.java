package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Decodes nor, the general nor encoding with bit 31 (Rc) clear. Bits are counted from the left
 * starting at 0.
 */
public final class DecoderNor extends DecoderItem {
    private static DecoderNor instance = null;

    public static DecoderNor get() {
        if (null == instance) {
            instance = new DecoderNor();
        }

        return instance;
    }

    private DecoderNor() {
        // The mask pins bits 0-5 and 21-31. Bits 21-30 equal the ten bits the general decoder
        // checks, and bit 31 is 0 here but 1 in nor_d.
        super(32, true,
                "01111100000000000000000011111000",	// Condition:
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
        ru.galrivex.microtesk.model.powerpc.op.nor_general nor_general_op = ((ru.galrivex.microtesk.model.powerpc.op.nor_general) readNextPrimitive(
                machineCode, DecoderNor_general.get()));
        if (null == nor_general_op)
            return null;
        // Only the three registers are taken. Rc is already fixed by this item's mask, so the
        // general form's Rc is dropped.
        ra_op = nor_general_op.ra;
        rs_op = nor_general_op.rs;
        rb_op = nor_general_op.rb;

        // II. Create the corresponding instruction object or instance.
        // The created instance can be either a canonical instruction
        // instance composed from compatible addressing mode instances,
        // or a macro instance if the decoded instruction corresponds
        // to a macro instruction.
        return newResult(new ru.galrivex.microtesk.model.powerpc.op.nor(ra_op, rs_op, rb_op));
    }
}
