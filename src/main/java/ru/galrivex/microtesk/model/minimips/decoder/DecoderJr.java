/*
 * Decodes a jr word: opcode 000000, a register holding the target, then 21 fixed bits that must
 * equal the last 21 bits of the constructor's pattern. The result is a jr operation, or null on a
 * mismatch.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.jr;

public final class DecoderJr extends DecoderItem
{
    private static DecoderJr instance = null;

    public static DecoderJr get()
    {
        if (null == DecoderJr.instance)
        {
            DecoderJr.instance = new DecoderJr();
        }
        return DecoderJr.instance;
    }

    private DecoderJr()
    {
        super(32,true,"00000000000000000000000000001000",
        		      "11111100000111111111111111111111");
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        resetPosition();
        REG addr = null;
        if (!matchNextOpc(image,BitVector.valueOf("000000",2,6))) return null;
        addr = (REG) readNextPrimitive(image,DecoderREG.get());
        if (null == addr) return null;
        // The 6 opcode bits, the register and these 21 bits fill 32, which leaves 5 bits for the
        // register and matches the mask's single five-bit gap.
        if (!matchNextOpc(image,BitVector.valueOf("000000000000000001000",2,21))) return null;
        return newResult(new jr(addr));
    }
}
