/*
 * Recognises a 12-bit image matching one fixed pattern and turns it into a USTATUS mode object,
 * using a single decoder instance that get creates lazily.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.USTATUS;

public final class DecoderUSTATUS extends DecoderItem {
    private static DecoderUSTATUS instance = null;

    public static DecoderUSTATUS get() {
        if (null == instance)
            instance = new DecoderUSTATUS();
        return instance;
    }

    private DecoderUSTATUS() {
        super(12, true, "000000000000", "111111111111");
    }

    @Override
    public DecoderResult decode(final BitVector image) {
        if (!isOpcMatch(image))
            return null;
        // The read position is reset so that the fixed-pattern comparison starts at the beginning
        // of the image; any mismatch returns null so the caller can try another decoder.
        resetPosition();
        if (!matchNextOpc(image, BitVector.valueOf("000000000000", 2, 12)))
            return null;

        return newResult(new USTATUS());
    }
}
