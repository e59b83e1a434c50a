/*
 * Works like the j decoder but for opcode 000011: the six fixed bits are matched, the rest is read
 * as a JUMP_IMM address and a jal operation is built from it, or null is returned on a mismatch.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.op.jal;

public final class DecoderJal extends DecoderItem
{
    private static DecoderJal instance = null;

    public static DecoderJal get()
    {
        if (null == DecoderJal.instance)
        {
            DecoderJal.instance = new DecoderJal();
        }
        return DecoderJal.instance;
    }

    private DecoderJal()
    {
        // Only the top six bits are masked, so any address value passes the pattern test.
        super(32,true,"00001100000000000000000000000000",
        		      "11111100000000000000000000000000");
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        resetPosition();
        Immediate addr = null;
        if (!matchNextOpc(image,BitVector.valueOf("000011",2,6))) return null;
        addr = readNextImmediate(image,TypeDefs.JUMP_IMM);
        return newResult(new jal(addr));
    }
}
