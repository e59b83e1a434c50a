/*
 * Decodes a bne word: six fixed opcode bits 000101, then two registers and a SHORT offset, read
 * left to right and passed to a bne operation in the same order. The mask fixes only the opcode,
 * so every register and offset value is accepted. Null is returned when the opcode or a register
 * read fails.
 */
package ru.galrivex.microtesk.model.minimips.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.decoder.DecoderItem;
import ru.galrivex.microtesk.decoder.DecoderResult;
import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.model.minimips.op.bne;

public final class DecoderBne extends DecoderItem
{
    private static DecoderBne instance = null;

    public static DecoderBne get()
    {
        if (null == DecoderBne.instance)
        {
            DecoderBne.instance = new DecoderBne();
        }
        return DecoderBne.instance;
    }

    private DecoderBne()
    {
        super(32,true,"00010100000000000000000000000000",
        		      "11111100000000000000000000000000");
    }

    public DecoderResult decode(final BitVector image)
    {
        if (!isOpcMatch(image)) return null;
        resetPosition();
        REG rs = null;
        REG rt = null;
        Immediate offset = null;
        if (!matchNextOpc(image,BitVector.valueOf("000101",2,6))) return null;
        rs = (REG) readNextPrimitive(image,DecoderREG.get());
        if (null == rs) return null;
        // rt is read only after rs succeeded, since the reads advance through the word in field
        // order.
        rt = (REG) readNextPrimitive(image,DecoderREG.get());
        if (null == rt) return null;
        offset = readNextImmediate(image,TypeDefs.SHORT);
        return newResult(new bne(rs,rt,offset));
    }
}
