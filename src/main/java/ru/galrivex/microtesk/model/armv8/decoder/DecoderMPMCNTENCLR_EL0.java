/*
 * Matches the fixed 15-bit image for MPMCNTENCLR_EL0 and, on success, wraps a new mode object
 * through newResult; on any mismatch it returns null. The inherited isOpcMatch test runs first.
 * Then bits 0 through getMaxImageSize()-1 are compared field by field.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMCNTENCLR_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMCNTENCLR_EL0 extends DecoderItem
{
    private static DecoderMPMCNTENCLR_EL0 instance = null;

    /**
     * Builds the instance on the first call and returns that same object on every later call, so
     * all callers share one decoder and its match position.
     */
    public static DecoderMPMCNTENCLR_EL0 get()
    {
        if (null == instance)
            instance = new DecoderMPMCNTENCLR_EL0();
        return instance;
    }

    private DecoderMPMCNTENCLR_EL0()
    {
        super(15, true, "101110011100010", "111111111111111");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();
        if (!matchNextOpc(image, BitVector.valueOf("1",2,1))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("011",2,3))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("1001",2,4))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("1100",2,4))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("010",2,3))) return null;
        return newResult(new MPMCNTENCLR_EL0());
    }
}
