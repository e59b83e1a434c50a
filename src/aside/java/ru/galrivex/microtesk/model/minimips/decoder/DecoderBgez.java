/*
 * Recognises a bgez word made of six fixed opcode bits, a register, five more fixed bits and a
 * SHORT offset, read in that order into a bgez operation. The mask's gap of five zero bits between
 * the two fixed fields lines up with where rs is read.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.bgez;

public final class DecoderBgez extends DecoderItem
{
    private static DecoderBgez instance = null;

    public static DecoderBgez get()
    {
        if (null == DecoderBgez.instance)
        {
            DecoderBgez.instance = new DecoderBgez();
        }
        return DecoderBgez.instance;
    }

    private DecoderBgez()
    {
        super(32,true,"00000100000000010000000000000000",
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
        // This five-bit field is what separates bgez from bltz and bltzal, which share the six-bit
        // opcode 000001.
        if (!matchNextOpc(image,BitVector.valueOf("00001",2,5))) return null;
        offset = readNextImmediate(image,TypeDefs.SHORT);
        return newResult(new bgez(rs,offset));
    }
}
