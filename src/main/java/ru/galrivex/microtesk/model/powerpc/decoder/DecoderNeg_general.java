package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Decodes the shared neg encoding with OE (bit 21) and Rc (bit 31) left free, counting from the
 * left from 0. The neg_d, nego and nego_d decoders reuse it to read their registers.
 */
public final class DecoderNeg_general extends DecoderItem {
    private static DecoderNeg_general instance = null;

    public static DecoderNeg_general get() {
        if (null == instance) {
            instance = new DecoderNeg_general();
        }

        return instance;
    }

    private DecoderNeg_general() {
        super(32, true,
                "01111100000000000000000011010000",	// Condition:
                                                    // (machineCode &
                                                    // mask) == value
                "11111100000000001111101111111110"); // Mask:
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
        Immediate OE_op = null;
        R ra_op = null;
        R rd_op = null;

        // I. Read instruction attributes from the image:
        // the values of its fields and intermediate nodes.
        if (!matchNextOpc(machineCode, BitVector.valueOf("011111", 2, 6)))
            return null;
        // Reads advance left to right, so this order must follow the encoding. Here rd comes
        // before ra, although the constructor takes Rc and OE first.
        rd_op = ((R) readNextPrimitive(machineCode, DecoderR.get()));
        if (null == rd_op)
            return null;
        ra_op = ((R) readNextPrimitive(machineCode, DecoderR.get()));
        if (null == ra_op)
            return null;
        if (!matchNextOpc(machineCode, BitVector.valueOf("00000", 2, 5)))
            return null;
        // The fixed pieces take 6+5+1+9+1 = 22 bits, which leaves 10 of the 32 for the two
        // register reads.
        OE_op = readNextImmediate(machineCode, TypeDefs.BIT);
        // These nine bits must repeat bits 22-30 of the constructor's value. If they differ, this
        // check rejects words that isOpcMatch accepted.
        if (!matchNextOpc(machineCode, BitVector.valueOf("001101000", 2, 9)))
            return null;
        Rc_op = readNextImmediate(machineCode, TypeDefs.BIT);

        // II. Create the corresponding instruction object or instance.
        // The created instance can be either a canonical instruction
        // instance composed from compatible addressing mode instances,
        // or a macro instance if the decoded instruction corresponds
        // to a macro instruction.
        return newResult(new ru.galrivex.microtesk.model.powerpc.op.neg_general(Rc_op, OE_op, rd_op, ra_op));
    }
}
