/*
 * Decodes a 3-bit image as an unsigned value and wraps it in a CX mode. No fixed bits are checked
 * beyond the opcode test.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.CX;

public final class DecoderCX extends DecoderItem {
    private static DecoderCX instance = null;

    public static DecoderCX get() {
        if (null == instance) {
            instance = new DecoderCX();
        }
        return instance;
    }

    private DecoderCX() {
        super(3, true, null, null);
    }

    public DecoderResult decode(BitVector image) {
        if (!isOpcMatch(image)) {
            return null;
        }
        resetPosition();

        final TempVars vars__ = TempVars.newFactory().create();
        Immediate i = null;

        // The full image is read as CARD(3), so 011 gives 3, and every result lies between 0 and 7
        // with no sign.
        i = readNextImmediate(image, Type.CARD(3));
        return newResult(new CX(i));
    }
}
