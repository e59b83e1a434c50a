/*
 * Recognises a bgtz word by its six-bit opcode and a following five-bit field that must be all
 * zeros. It reads the register between them and a SHORT offset after them, and builds a bgtz
 * operation; a mismatch or an unreadable register yields null.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.bgtz;

public final class DecoderBgtz extends DecoderItem
{
    private static DecoderBgtz instance = null;

    public static DecoderBgtz get()
    {
        if (null == DecoderBgtz.instance)
        {
            DecoderBgtz.instance = new DecoderBgtz();
        }
        return DecoderBgtz.instance;
    }

    private DecoderBgtz()
    {
        super(32,true,"00011100000000000000000000000000",
        		      "11111100000111110000000000000000");
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        resetPosition();
        REG rs = null;
        Immediate offset = null;
        if (!matchNextOpc(image,BitVector.valueOf("000111",2,6))) return null;
        rs = (REG) readNextPrimitive(image,DecoderREG.get());
        if (null == rs) return null;
        // The constructor's mask also has ones over these five bits, and its pattern holds zeros
        // there, the same value checked here.
        if (!matchNextOpc(image,BitVector.valueOf("00000",2,5))) return null;
        offset = readNextImmediate(image,TypeDefs.SHORT);
        return newResult(new bgtz(rs,offset));
    }
}
