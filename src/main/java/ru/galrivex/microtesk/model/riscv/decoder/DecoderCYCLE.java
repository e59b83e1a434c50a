/*
 * Accepts exactly one 12-bit image, 110000000000, and returns a CYCLE mode that carries no
 * operands.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CYCLE;

public final class DecoderCYCLE extends DecoderItem {
    private static DecoderCYCLE instance = null;

    public static DecoderCYCLE get() {
        if (null == instance) {
            instance = new DecoderCYCLE();
        }
        return instance;
    }

    private DecoderCYCLE() {
        // The mask is all ones, so the pattern pins every bit, and any other 12-bit value fails
        // the opening test.
        super(12, true, "110000000000", "111111111111");
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();

        // Matches the same twelve bits again as the only sequential read, which consumes the whole
        // image.
        if (!matchNextOpc(image, BitVector.valueOf("110000000000", 2, 12))) {
            return null;
        }
        return newResult(new CYCLE());
    }
}
