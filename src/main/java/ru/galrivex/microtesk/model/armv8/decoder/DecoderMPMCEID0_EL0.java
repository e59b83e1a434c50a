/*
 * Recognizes one fixed 15-bit instruction image and turns it into an MPMCEID0_EL0 mode object,
 * returning null on any mismatch. A single lazily built instance is shared through get. decode
 * first runs the inherited opcode check, then matches five fixed fields in order before building
 * the result.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMCEID0_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMCEID0_EL0 extends DecoderItem
{
    private static DecoderMPMCEID0_EL0 instance = null;

    public static DecoderMPMCEID0_EL0 get()
    {
        if (null == instance)
            instance = new DecoderMPMCEID0_EL0();
        return instance;
    }

    private DecoderMPMCEID0_EL0()
    {
        // Field widths in decode add up to 1+3+4+4+3 = 15, and "1"+"011"+"1001"+"1100"+"110"
        // spells this opcode string exactly.
        super(15, true, "101110011100110", "111111111111111");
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
        if (!matchNextOpc(image, BitVector.valueOf("110",2,3))) return null;
        return newResult(new MPMCEID0_EL0());
    }
}
