/*
 * Decodes a 3-bit image as an unsigned number and wraps it in a CF mode. No bits are fixed, and
 * nothing else is checked after the opcode test.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CF;

public final class DecoderCF extends DecoderItem {
    private static DecoderCF instance = null;

    public static DecoderCF get() {
        if (null == instance) {
            instance = new DecoderCF();
        }
        return instance;
    }

    private DecoderCF() {
        super(3, true, null, null);
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        Immediate i = null;

        // The whole image is one CARD(3) field, so 101 yields 5, and every result lies between 0
        // and 7.
        i = readNextImmediate(image, Type.CARD(3));
        return newResult(new CF(i));
    }
}
