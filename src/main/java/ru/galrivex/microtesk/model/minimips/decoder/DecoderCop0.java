/*
 * Decodes a cop0 word. The top eleven bits must equal the fixed pattern 01000000001, and the
 * remaining bits are read as a CARD(21) immediate that is passed to a cop0 operation.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.minimips.op.cop0;

public final class DecoderCop0 extends DecoderItem
{
    private static DecoderCop0 instance = null;

    public static DecoderCop0 get()
    {
        if (null == DecoderCop0.instance)
        {
            DecoderCop0.instance = new DecoderCop0();
        }
        return DecoderCop0.instance;
    }

    private DecoderCop0()
    {
        super(32,true,"01000000001000000000000000000000",
        		      "11111111111000000000000000000000");
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        resetPosition();
        Immediate cop_fun = null;
        if (!matchNextOpc(image,BitVector.valueOf("01000000001",2,11))) return null;
        // The 11 fixed bits plus these 21 immediate bits make up the whole 32-bit word, so no
        // field is left unread.
        cop_fun = readNextImmediate(image,Type.CARD(21));
        return newResult(new cop0(cop_fun));
    }
}
