/*
 * Decodes the MPMEVCNTR_EL0 image, whose top ten bits are fixed and whose last five bits carry an
 * operand. decode applies the inherited opcode test and matches four fixed fields. It then reads
 * the remaining bits as a Type.CARD(5) Immediate and passes that to the new mode object.
 */
package ru.galrivex.microtesk.model.armv8.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.armv8.mode.MPMEVCNTR_EL0;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;

public final class DecoderMPMEVCNTR_EL0 extends DecoderItem
{
    private static DecoderMPMEVCNTR_EL0 instance = null;

    public static DecoderMPMEVCNTR_EL0 get()
    {
        if (null == instance)
            instance = new DecoderMPMEVCNTR_EL0();
        return instance;
    }

    private DecoderMPMEVCNTR_EL0()
    {
        // The mask "111111111100000" has ten ones and then five zeros. This lines up with the
        // 1+3+4+2 = 10 fixed bits matched in decode plus the five-bit immediate read at the end.
        super(15, true, "101111101000000", "111111111100000");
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
        if (!matchNextOpc(image, BitVector.valueOf("10",2,2))) return null;
        immediate = readNextImmediate(image, Type.CARD(5));
        return newResult(new MPMEVCNTR_EL0(immediate));
    }
}
