/*
 * Decodes a lui word. The top eleven bits are fixed: opcode 001111 followed by five zero bits.
 * Then rt and a SHORT immediate are read and passed to a lui operation.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.lui;

public final class DecoderLui extends DecoderItem
{
    private static DecoderLui instance = null;

    public static DecoderLui get()
    {
        if (null == DecoderLui.instance)
        {
            DecoderLui.instance = new DecoderLui();
        }
        return DecoderLui.instance;
    }

    private DecoderLui()
    {
        super(32,true,"00111100000000000000000000000000",
        		      "11111111111000000000000000000000");
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        resetPosition();
        REG rt = null;
        Immediate imm = null;
        // Matching the opcode and the zero field together as one 11-bit value makes rt the next
        // field read.
        if (!matchNextOpc(image,BitVector.valueOf("00111100000",2,11))) return null;
        rt = (REG) readNextPrimitive(image,DecoderREG.get());
        if (null == rt) return null;
        imm = readNextImmediate(image,TypeDefs.SHORT);
        return newResult(new lui(rt,imm));
    }
}
