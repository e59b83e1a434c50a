/*
 * Turns a 32-bit word with opcode 000110 into a blez operation. After the whole-word pattern test
 * it checks the opcode field again, reads rs, requires the next five bits to be zero and takes the
 * remaining bits as a SHORT offset. Each failing step returns null, so no partial operation is
 * built.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.blez;

public final class DecoderBlez extends DecoderItem
{
    private static DecoderBlez instance = null;

    public static DecoderBlez get()
    {
        if (null == DecoderBlez.instance)
        {
            DecoderBlez.instance = new DecoderBlez();
        }
        return DecoderBlez.instance;
    }

    private DecoderBlez()
    {
        super(32,true,"00011000000000000000000000000000",
        		      "11111100000111110000000000000000");
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        // The instance is shared through get, so the read position must be reset before each
        // decode.
        resetPosition();
        REG rs = null;
        Immediate offset = null;
        if (!matchNextOpc(image,BitVector.valueOf("000110",2,6))) return null;
        rs = (REG) readNextPrimitive(image,DecoderREG.get());
        if (null == rs) return null;
        if (!matchNextOpc(image,BitVector.valueOf("00000",2,5))) return null;
        offset = readNextImmediate(image,TypeDefs.SHORT);
        return newResult(new blez(rs,offset));
    }
}
