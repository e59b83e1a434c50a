/*
 * Decodes a 32-bit image into an xor operation with one destination register and two source
 * registers. Once isOpcMatch has checked the image against the patterns given to the superclass,
 * decode walks the fields in order. It matches the fixed bit groups and reads each register
 * through the shared DecoderX, returning null as soon as any step fails.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;
import ru.galrivex.microtesk.model.riscv.op.xor;

public final class DecoderXor extends DecoderItem {
    private static DecoderXor instance = null;

    public static DecoderXor get() {
        if (null == instance)
            instance = new DecoderXor();
        return instance;
    }

    private DecoderXor() {
        super(32, true, "00000000000000000100000000110011", "11111110000000000111000001111111");
    }

    @Override
    public DecoderResult decode(final BitVector image) {
        if (!isOpcMatch(image))
            return null;
        resetPosition();
        X rd = null;
        X rs1 = null;
        X rs2 = null;
        // Fields are consumed as 7 fixed bits, rs2, rs1, 3 fixed bits, rd, then 7 fixed bits; the
        // widths 7+5+5+3+5+7 add up to 32, so the whole image is read.
        if (!matchNextOpc(image, BitVector.valueOf("0000000", 2, 7)))
            return null;
        rs2 = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rs2)
            return null;
        rs1 = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rs1)
            return null;
        if (!matchNextOpc(image, BitVector.valueOf("100", 2, 3)))
            return null;
        rd = (X) readNextPrimitive(image, DecoderX.get());
        if (null == rd)
            return null;
        if (!matchNextOpc(image, BitVector.valueOf("0110011", 2, 7)))
            return null;

        return newResult(new xor(rd, rs1, rs2));
    }
}
