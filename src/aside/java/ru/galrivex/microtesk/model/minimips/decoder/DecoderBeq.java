/*
 * Recognises one 32-bit word as a beq instruction. The constructor fixes the top six bits as the
 * opcode pattern. decode checks that pattern, then reads the fields left to right (two registers
 * and a SHORT immediate) and builds a new beq operation from them. Any failed step returns null
 * instead of a result.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.beq;

public final class DecoderBeq extends DecoderItem
{
    /**
     * Shared instance handed out by get; it is created on the first call and reused on every later
     * call.
     */
    private static DecoderBeq instance = null;

    public static DecoderBeq get()
    {
        if (null == DecoderBeq.instance)
        {
            DecoderBeq.instance = new DecoderBeq();
        }
        return DecoderBeq.instance;
    }

    private DecoderBeq()
    {
        super(32,true,"00010000000000000000000000000000",
        		      "11111100000000000000000000000000");
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        resetPosition();
        REG rs = null;
        REG rt = null;
        Immediate offset = null;
        if (!matchNextOpc(image,BitVector.valueOf("000100",2,6))) return null;
        rs = (REG) readNextPrimitive(image,DecoderREG.get());
        if (null == rs) return null;
        rt = (REG) readNextPrimitive(image,DecoderREG.get());
        if (null == rt) return null;
        offset = readNextImmediate(image,TypeDefs.SHORT);
        return newResult(new beq(rs,rt,offset));
    }
}
