package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

/**
 * Decodes ori, whose only fixed field is the 6-bit opcode 011000. Every other bit is an operand.
 */
public final class DecoderOri extends DecoderItem {
    private static DecoderOri instance = null;

    public static DecoderOri get() {
        if (null == instance) {
            instance = new DecoderOri();
        }

        return instance;
    }

    private DecoderOri() {
        // The mask covers bits 0-5 only, so any register numbers and any immediate value are
        // accepted once the opcode matches.
        super(32, true,
                "01100000000000000000000000000000",	// Condition:
                                                    // (machineCode &
                                                    // mask) == value
                "11111100000000000000000000000000"); // Mask:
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
        Immediate uimm_op = null;

        // I. Read instruction attributes from the image:
        // the values of its fields and intermediate nodes.
        if (!matchNextOpc(machineCode, BitVector.valueOf("011000", 2, 6)))
            return null;
        // Reads advance left to right, and rs comes before ra in the encoding while the
        // constructor takes ra first. Swapping these reads would swap the registers.
        rs_op = ((R) readNextPrimitive(machineCode, DecoderR.get()));
        if (null == rs_op)
            return null;
        ra_op = ((R) readNextPrimitive(machineCode, DecoderR.get()));
        if (null == ra_op)
            return null;
        // The immediate is read last, from the bits that follow both registers, and its width
        // comes from TypeDefs.HWORD.
        uimm_op = readNextImmediate(machineCode, TypeDefs.HWORD);

        // II. Create the corresponding instruction object or instance.
        // The created instance can be either a canonical instruction
        // instance composed from compatible addressing mode instances,
        // or a macro instance if the decoded instruction corresponds
        // to a macro instruction.
        return newResult(new ru.galrivex.microtesk.model.powerpc.op.ori(ra_op, rs_op, uimm_op));
    }
}
