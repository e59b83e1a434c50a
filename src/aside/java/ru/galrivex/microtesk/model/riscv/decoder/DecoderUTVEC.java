/*
 * Decodes a 12-bit image equal to one fixed bit pattern into a UTVEC mode object, through one
 * decoder instance that get creates on first call.
 */
package ru.galrivex.microtesk.model.riscv.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.riscv.mode.UTVEC;

public final class DecoderUTVEC extends DecoderItem {
    private static DecoderUTVEC instance = null;

    public static DecoderUTVEC get() {
        if (null == instance)
            instance = new DecoderUTVEC();
        return instance;
    }

    private DecoderUTVEC() {
        super(12, true, "000000000101", "111111111111");
    }

    @Override
    public DecoderResult decode(final BitVector image) {
        if (!isOpcMatch(image))
            return null;
        // Without the reset, the match would begin wherever an earlier read left the position; any
        // mismatch returns null so the caller can try other decoders.
        resetPosition();
        if (!matchNextOpc(image, BitVector.valueOf("000000000101", 2, 12)))
            return null;

        return newResult(new UTVEC());
    }
}
