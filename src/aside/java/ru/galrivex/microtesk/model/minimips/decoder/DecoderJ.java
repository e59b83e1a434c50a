/*
 * Decodes a j word. After the whole-word pattern check and a second check of opcode 000010, the
 * remaining bits are read as a JUMP_IMM immediate and wrapped in a j operation.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.op.j;

public final class DecoderJ extends DecoderItem
{
    private static DecoderJ instance = null;

    public static DecoderJ get()
    {
        if (null == DecoderJ.instance)
        {
            DecoderJ.instance = new DecoderJ();
        }
        return DecoderJ.instance;
    }

    private DecoderJ()
    {
        super(32,true,"00001000000000000000000000000000",
        		      "11111100000000000000000000000000");
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        resetPosition();
        Immediate addr = null;
        if (!matchNextOpc(image,BitVector.valueOf("000010",2,6))) return null;
        // No register sits between the opcode and the address, so the immediate directly follows
        // the six opcode bits; its result goes to the operation without a null test.
        addr = readNextImmediate(image,TypeDefs.JUMP_IMM);
        return newResult(new j(addr));
    }
}
