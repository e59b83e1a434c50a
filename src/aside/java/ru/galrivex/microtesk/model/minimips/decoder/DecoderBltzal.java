/*
 * Decodes a bltzal word into a bltzal operation from a fixed opcode 000001, register rs, a fixed
 * field 10000 and a SHORT offset, in that order. It returns null if any fixed field or the
 * register read fails.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.bltzal;

public final class DecoderBltzal extends DecoderItem
{
    private static DecoderBltzal instance = null;

    public static DecoderBltzal get()
    {
        if (null == DecoderBltzal.instance)
        {
            DecoderBltzal.instance = new DecoderBltzal();
        }
        return DecoderBltzal.instance;
    }

    private DecoderBltzal()
    {
        // The pattern's 1 at the twelfth bit from the left, together with the mask's ones over
        // bits 11 to 15, corresponds to the 10000 field checked in decode.
        super(32,true,"00000100000100000000000000000000",
        		      "11111100000111110000000000000000");
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        resetPosition();
        REG rs = null;
        Immediate offset = null;
        if (!matchNextOpc(image,BitVector.valueOf("000001",2,6))) return null;
        rs = (REG) readNextPrimitive(image,DecoderREG.get());
        if (null == rs) return null;
        if (!matchNextOpc(image,BitVector.valueOf("10000",2,5))) return null;
        offset = readNextImmediate(image,TypeDefs.SHORT);
        return newResult(new bltzal(rs,offset));
    }
}
