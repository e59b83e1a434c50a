/*
 * Decodes a 16-bit image that starts with 000 and ends with 01 into a c_addi. Its 6-bit signed
 * immediate is split around the destination register.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.c_addi;

public final class DecoderC_addi extends DecoderItem {
    private static DecoderC_addi instance = null;

    public static DecoderC_addi get() {
        if (null == instance) {
            instance = new DecoderC_addi();
        }
        return instance;
    }

    private DecoderC_addi() {
        // The mask fixes the top three and bottom two bits. The eleven bits between them hold imm
        // bit 5, rd, and imm bits 4..0.
        super(16, true, "0000000000000001", "1110000000000011");
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        X rd = null;
        Immediate imm = null;

        if (!matchNextOpc(image, BitVector.valueOf("000", 2, 3))) {
            return null;
        }
        // The single bit read first becomes imm bit 5, the sign, and the five bits after rd fill
        // bits 4..0. For example, 1 and 11111 give 111111, which is -1, while 0 and 00101 give 5.
        imm = new Immediate(Type.INT(6));
        imm.access().bitField(5, 5).store(readNextImmediate(image, Type.INT(1)).access());
        rd = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rd) {
            return null;
        }
        imm.access().bitField(4, 0).store(readNextImmediate(image, Type.INT(5)).access());
        // The trailing 01 is matched last, after both immediate pieces, so a wrong suffix still
        // discards an otherwise complete decode.
        if (!matchNextOpc(image, BitVector.valueOf("01", 2, 2))) {
            return null;
        }
        return newResult(new c_addi(rd, imm));
    }
}
