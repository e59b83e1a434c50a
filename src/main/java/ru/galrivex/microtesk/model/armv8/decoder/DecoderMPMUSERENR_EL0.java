/*
 * Decodes the fixed 15-bit image of MPMUSERENR_EL0 into a new mode object, or returns null when
 * any check fails. A lazily created shared instance comes from get. decode gates on the inherited
 * opcode check before comparing five fixed fields in order from a reset position.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMUSERENR_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMUSERENR_EL0 extends DecoderItem
{
    private static DecoderMPMUSERENR_EL0 instance = null;

    public static DecoderMPMUSERENR_EL0 get()
    {
        if (null == instance)
            instance = new DecoderMPMUSERENR_EL0();
        return instance;
    }

    private DecoderMPMUSERENR_EL0()
    {
        super(15, true, "101110011110000", "111111111111111");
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
        if (!matchNextOpc(image, BitVector.valueOf("1110",2,4))) return null;
        if (!matchNextOpc(image, BitVector.valueOf("000",2,3))) return null;
        // This line is reached only when every field has matched. The MPMUSERENR_EL0 constructor
        // takes no operand, which fits the all-ones mask string.
        return newResult(new MPMUSERENR_EL0());
    }
}
