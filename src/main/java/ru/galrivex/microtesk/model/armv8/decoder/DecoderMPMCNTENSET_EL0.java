/*
 * Recognizes the one 15-bit image of MPMCNTENSET_EL0 and returns a result that wraps a fresh mode
 * object, or null if the image differs. decode gates on the inherited opcode check, narrows the
 * image to the item's maximum size, resets the match position and then checks five fixed fields in
 * turn.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.armv8.mode.MPMCNTENSET_EL0;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMCNTENSET_EL0 extends DecoderItem
{
    private static DecoderMPMCNTENSET_EL0 instance = null;

    public static DecoderMPMCNTENSET_EL0 get()
    {
        if (null == instance)
            instance = new DecoderMPMCNTENSET_EL0();
        return instance;
    }

    private DecoderMPMCNTENSET_EL0()
    {
        super(15, true, "101110011100001", "111111111111111");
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
        // The last field, "001", is the only one that differs from the MPMCNTENCLR_EL0 decoder,
        // which expects "010" here.
        if (!matchNextOpc(image, BitVector.valueOf("001",2,3))) return null;
        return newResult(new MPMCNTENSET_EL0());
    }
}
