/*
 * Decodes an lw word: after the opcode 100011 it reads two registers and a SHORT offset, then
 * builds an lw operation. Only the top six bits are masked, so any register and offset values are
 * accepted.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.lw;

public final class DecoderLw extends DecoderItem
{
    private static DecoderLw instance = null;

    public static DecoderLw get()
    {
        if (null == DecoderLw.instance)
        {
            DecoderLw.instance = new DecoderLw();
        }
        return DecoderLw.instance;
    }

    private DecoderLw()
    {
        super(32,true,"10001100000000000000000000000000",
        		      "11111100000000000000000000000000");
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        resetPosition();
        REG rt = null;
        Immediate offset = null;
        REG address = null;
        if (!matchNextOpc(image,BitVector.valueOf("100011",2,6))) return null;
        // The first register after the opcode is kept as the base address and the second as rt.
        // The constructor call below takes them in a different order (rt, offset, address), so the
        // variable names, not the read order, decide each argument's slot.
        address = (REG) readNextPrimitive(image,DecoderREG.get());
        if (null == address) return null;
        rt = (REG) readNextPrimitive(image,DecoderREG.get());
        if (null == rt) return null;
        offset = readNextImmediate(image,TypeDefs.SHORT);
        return newResult(new lw(rt,offset,address));
    }
}
