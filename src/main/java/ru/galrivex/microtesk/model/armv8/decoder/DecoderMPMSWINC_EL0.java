/*
 * Turns the single fixed 15-bit MPMSWINC_EL0 image into a new mode object through newResult,
 * giving null on any mismatch. get returns one shared decoder. decode runs the inherited opcode
 * check, resets the position and then matches five fixed fields in sequence.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMSWINC_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMSWINC_EL0 extends DecoderItem
{
    private static DecoderMPMSWINC_EL0 instance = null;

    public static DecoderMPMSWINC_EL0 get()
    {
        if (null == instance)
            instance = new DecoderMPMSWINC_EL0();
        return instance;
    }

    private DecoderMPMSWINC_EL0()
    {
        super(15, true, "101110011100100", "111111111111111");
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
        // The fields here total 1+3+4+4+3 = 15 bits, so this last "100" ends the image and no
        // operand is read.
        if (!matchNextOpc(image, BitVector.valueOf("100",2,3))) return null;
        return newResult(new MPMSWINC_EL0());
    }
}
