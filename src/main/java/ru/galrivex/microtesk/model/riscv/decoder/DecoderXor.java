/*
 * Decodes a 32-bit xor word into an xor operation on X registers rd, rs1 and rs2. After isOpcMatch
 * accepts the fixed bits, decode reads from the top: bits 0000000, rs2, rs1, bits 100, rd and
 * opcode 0110011, with each register field decoded by DecoderX. Any mismatch or null register
 * returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.xor;

/**
 * XOR is a RISC-V machine operation.
 */
public final class DecoderXor extends DecoderItem {
    private static DecoderXor instance = null;
    public static DecoderXor get() {
        if (null == instance) {
            instance = new DecoderXor();
        }
        return instance;
    }

    private DecoderXor() {
        // The fixed bits are 31-25, 14-12 and 6-0; bits 24-20, 19-15 and 11-7 carry rs2, rs1 and
        // rd.
        super(
            32,
            true,
            "00000000000000000100000000110011",
            "11111110000000000111000001111111"); 
    }

    @Override
    public DecoderResult decode(BitVector image) { 
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        X rd = null;
        X rs1 = null;
        X rs2 = null;

        if (!matchNextOpc(image, BitVector.valueOf("0000000", 2, 7))) {
            return null;
        }

        // rs2 comes before rs1 in the word, so it is read first, even though the operation takes
        // rs1 before rs2.
        rs2 = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rs2) {
             return null;
        }
        rs1 = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rs1) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3))) {
            return null;
        }
        rd = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rd) {
             return null;
        }
        if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7))) {
            return null;
        }

        return newResult(new xor(rd, rs1, rs2));
    }
}
