/*
 * Turns the MPMEVTYPER_EL0 image into a mode object carrying a five-bit Immediate, or returns null
 * when the image does not match. The ten fixed bits are checked after the inherited opcode test
 * and a position reset. The trailing five bits are read with readNextImmediate and handed to the
 * MPMEVTYPER_EL0 constructor.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.MPMEVTYPER_EL0;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMEVTYPER_EL0 extends DecoderItem
{
    private static DecoderMPMEVTYPER_EL0 instance = null;

    public static DecoderMPMEVTYPER_EL0 get()
    {
        if (null == instance)
            instance = new DecoderMPMEVTYPER_EL0();
        return instance;
    }

    private DecoderMPMEVTYPER_EL0()
    {
        super(15, true, "101111101100000", "111111111100000");
    }

    @Override
    public DecoderResult decode(BitVector img)
    {
        if (!isOpcMatch(img)) return null;
        final BitVector image = img.field(0, getMaxImageSize() - 1);
        resetPosition();
        Immediate immediate = null;
        if (!matchNextOpc(image, BitVector.valueOf("1",2,1))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("011",2,3))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("1110",2,4))) return null;
        // The field "11" is what separates this image from MPMEVCNTR_EL0, whose decoder matches
        // "10" at the same point.
        if (!matchNextOpc(image, BitVector.valueOf("11",2,2))) return null;
        immediate = readNextImmediate(image, Type.CARD(5));
        return newResult(new MPMEVTYPER_EL0(immediate));
    }
}
