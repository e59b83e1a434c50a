package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Decodes the shared or encoding with Rc (bit 31) left free. The or and or_d decoders reuse it to
 * read their registers.
 */
public final class DecoderOr_general extends DecoderItem {
    private static DecoderOr_general instance = null;

    public static DecoderOr_general get() {
        if (null == instance) {
            instance = new DecoderOr_general();
        }

        return instance;
    }

    private DecoderOr_general() {
        super(32, true,
                "01111100000000000000001101111000",	// Condition:
                                                    // (machineCode &
                                                    // mask) == value
                "11111100000000000000011111111110"); // Mask:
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
        Immediate Rc_op = null;
        R ra_op = null;
        R rs_op = null;
        R rb_op = null;

        // I. Read instruction attributes from the image:
        // the values of its fields and intermediate nodes.
        if (!matchNextOpc(machineCode, BitVector.valueOf("011111", 2, 6)))
            return null;
        // Reads advance left to right, so the order rs, ra, rb follows the encoding. The
        // constructor differs and takes ra before rs.
        rs_op = ((R) readNextPrimitive(machineCode, DecoderR.get()));
        if (null == rs_op)
            return null;
        ra_op = ((R) readNextPrimitive(machineCode, DecoderR.get()));
        if (null == ra_op)
            return null;
        rb_op = ((R) readNextPrimitive(machineCode, DecoderR.get()));
        if (null == rb_op)
            return null;
        // The fixed pieces take 6+10+1 = 17 bits, leaving 15 of the 32 for the three register
        // reads. These ten bits must repeat bits 21-30 of the constructor's value.
        if (!matchNextOpc(machineCode, BitVector.valueOf("0110111100", 2, 10)))
            return null;
        Rc_op = readNextImmediate(machineCode, TypeDefs.BIT);

        // II. Create the corresponding instruction object or instance.
        // The created instance can be either a canonical instruction
        // instance composed from compatible addressing mode instances,
        // or a macro instance if the decoded instruction corresponds
        // to a macro instruction.
        return newResult(new ru.galrivex.microtesk.model.powerpc.op.or_general(Rc_op, ra_op, rs_op, rb_op));
    }
}
