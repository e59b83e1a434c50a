/*
 * Decodes a bltz word: opcode 000001, a register, a five-bit field of zeros and a SHORT offset,
 * read in order into a bltz operation. It returns null when any fixed field or the register read
 * fails.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.bltz;

public final class DecoderBltz extends DecoderItem
{
    private static DecoderBltz instance = null;

    public static DecoderBltz get()
    {
        if (null == DecoderBltz.instance)
        {
            DecoderBltz.instance = new DecoderBltz();
        }
        return DecoderBltz.instance;
    }

    private DecoderBltz()
    {
        super(32,true,"00000100000000000000000000000000",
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
        // Only this zero field tells bltz apart from bgez (00001) and bltzal (10000), which use
        // the same six-bit opcode. The constructor's pattern carries the same zeros in bits 11 to
        // 15, counted from the left starting at 0.
        if (!matchNextOpc(image,BitVector.valueOf("00000",2,5))) return null;
        offset = readNextImmediate(image,TypeDefs.SHORT);
        return newResult(new bltz(rs,offset));
    }
}
