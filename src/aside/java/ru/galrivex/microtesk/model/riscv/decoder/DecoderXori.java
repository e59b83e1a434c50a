/*
 * Decodes a 32-bit image into an xori operation with a destination register, a source register and
 * a 12-bit immediate. Fields are consumed in sequence after a position reset, and any failed match
 * or register read returns null.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.xori;

public final class DecoderXori extends DecoderItem {
    private static DecoderXori instance = null;

    public static DecoderXori get() {
        if (null == instance)
            instance = new DecoderXori();
        return instance;
    }

    private DecoderXori() {
        super(32, true, "00000000000000000100000000010011", "00000000000000000111000001111111");
    }

    @Override
    public DecoderResult decode(final BitVector image) {
        if (!isOpcMatch(image))
            return null;
        resetPosition();
        X rd = null;
        X rs1 = null;
        Immediate imm = null;
        // The immediate is read first and takes 12 bits; adding rs1 (5 bits), the 3 fixed bits, rd
        // (5 bits) and the 7 fixed bits gives 12+5+3+5+7 = 32.
        imm = readNextImmediate(image, Type.CARD(12));
        rs1 = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rs1)
            return null;
        if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
            return null;
        rd = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rd)
            return null;
        if (!matchNextOpc(image, BitVector.valueOf("0010011", 2, 7)))
            return null;

        return newResult(new xori(rd, rs1, imm));
    }
}
