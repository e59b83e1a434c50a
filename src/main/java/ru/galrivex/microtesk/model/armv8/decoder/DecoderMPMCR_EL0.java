/*
 * Decodes the fixed 15-bit image for MPMCR_EL0 into a new mode object through newResult, giving
 * null when any check fails. One shared instance comes from get. Each decode call resets the match
 * position before comparing fields, since the same object serves every call.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMCR_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMCR_EL0 extends DecoderItem
{
    private static DecoderMPMCR_EL0 instance = null;

    public static DecoderMPMCR_EL0 get()
    {
        if (null == instance)
            instance = new DecoderMPMCR_EL0();
        return instance;
    }

    private DecoderMPMCR_EL0()
    {
        // The opcode "101110011100000" sits under an all-ones mask, and its final three bits, 000,
        // are the field decode matches last.
        super(15, true, "101110011100000", "111111111111111");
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
        if (!matchNextOpc(image, BitVector.valueOf("000",2,3))) return null;
        return newResult(new MPMCR_EL0());
    }
}
