/*
 * Parses the common 32-bit branch layout. Fields are read one after another from the most
 * significant end, and the scattered offset bits are gathered into one 12-bit value. The trailing
 * seven bits must then match the opcode, and the gathered value is decoded a second time through
 * DecoderBRANCH_OFFSET. Registers come from DecoderX, and any failed step makes decode return
 * null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.branch_image;

public final class DecoderBranch_image extends DecoderItem {
    private static DecoderBranch_image instance = null;

    public static DecoderBranch_image get() {
        if (null == instance) {
            instance = new DecoderBranch_image();
        }
        return instance;
    }

    private DecoderBranch_image() {
        // Only the low seven bits are fixed here; bits 12 to 14 stay free and are returned as
        // branch_index, for callers such as DecoderBne to constrain.
        super(32, true, "00000000000000000000000001100011", "00000000000000000000000001111111");
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        X rs1 = null;
        X rs2 = null;
        IsaPrimitive imm = null;
        Immediate branch_index = null;

        // The reads go 1 bit, 6 bits, rs2, rs1, 3 bits, 4 bits, 1 bit, and the bit fields land at
        // imm positions 11, 9..4, 3..0 and 10 in that order. For example, reads 1, 000010, 0011
        // and 0 give imm 100000100011, which is 2083.
        imm = new Immediate(Type.CARD(12));
        imm.access().bitField(11, 11).store(readNextImmediate(image, Type.CARD(1)).access());
        imm.access().bitField(9, 4).store(readNextImmediate(image, Type.CARD(6)).access());
        rs2 = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rs2) {
            return null;
        }
        rs1 = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rs1) {
            return null;
        }
        branch_index = readNextImmediate(image, Type.CARD(3));
        imm.access().bitField(3, 0).store(readNextImmediate(image, Type.CARD(4)).access());
        imm.access().bitField(10, 10).store(readNextImmediate(image, Type.CARD(1)).access());
        if (!matchNextOpc(image, BitVector.valueOf("1100011", 2, 7))) {
            return null;
        }
        // Rewinds the read position so the 12-bit value is decoded from its start, not from where
        // the instruction fields ended.
        resetPosition();
        imm = readNextPrimitive(imm.access().load().getRawData(), DecoderBRANCH_OFFSET.get());
        if (null == imm) {
            return null;
        }
        return newResult(new branch_image(rs1, rs2, imm, branch_index));
    }
}
