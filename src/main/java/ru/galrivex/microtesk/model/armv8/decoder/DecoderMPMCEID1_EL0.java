/*
 * Decodes a single fixed 15-bit image into a new MPMCEID1_EL0 mode, and any other image gives
 * null. get hands out one shared instance, so decode resets its position before the field matches
 * that follow the inherited whole-opcode check.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMCEID1_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMCEID1_EL0 extends DecoderItem
{
    private static DecoderMPMCEID1_EL0 instance = null;

    public static DecoderMPMCEID1_EL0 get()
    {
        if (null == instance)
            instance = new DecoderMPMCEID1_EL0();
        return instance;
    }

    private DecoderMPMCEID1_EL0()
    {
        // All fifteen mask characters are ones and no operand is read. Only the last field, "111",
        // separates this opcode from the MPMCEID0_EL0 one, which ends in "110".
        super(15, true, "101110011100111", "111111111111111");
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
        if (!matchNextOpc(image, BitVector.valueOf("111",2,3))) return null;
        return newResult(new MPMCEID1_EL0());
    }
}
