/*
 * Decodes a 5-bit field into an X mode holding that field as an immediate; the xor and xori
 * decoders call it once for each register operand.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class DecoderX extends DecoderItem {
    private static DecoderX instance = null;

    public static DecoderX get() {
        if (null == instance)
            instance = new DecoderX();
        return instance;
    }

    private DecoderX() {
        super(5, true, null, null);
    }

    @Override
    public DecoderResult decode(final BitVector image) {
        if (!isOpcMatch(image))
            return null;
        resetPosition();
        Immediate i = null;
        // After the reset, all 5 bits are read as a CARD(5) immediate and passed to X with no null
        // check, unlike the register reads in the instruction decoders.
        i = readNextImmediate(image, Type.CARD(5));
        return newResult(new X(i));
    }
}
