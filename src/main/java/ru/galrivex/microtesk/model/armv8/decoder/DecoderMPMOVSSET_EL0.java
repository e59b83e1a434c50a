/*
 * Decodes the fixed 15-bit image of MPMOVSSET_EL0 into a new mode object, returning null on any
 * mismatch. A single lazily built instance is shared through get. decode resets its match position
 * on each call before checking the five fields in order.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMOVSSET_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMOVSSET_EL0 extends DecoderItem
{
    private static DecoderMPMOVSSET_EL0 instance = null;

    public static DecoderMPMOVSSET_EL0 get()
    {
        if (null == instance)
            instance = new DecoderMPMOVSSET_EL0();
        return instance;
    }

    private DecoderMPMOVSSET_EL0()
    {
        super(15, true, "101110011110011", "111111111111111");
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
        // The field "1110" here, rather than "1100", sets this image apart from MPMOVSCLR_EL0,
        // which shares the last field "011".
        if (!matchNextOpc(image, BitVector.valueOf("1110",2,4))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("011",2,3))) return null;
        return newResult(new MPMOVSSET_EL0());
    }
}
