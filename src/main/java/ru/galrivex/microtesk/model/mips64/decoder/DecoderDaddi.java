/*
 * Decodes a 32-bit word into a daddi operation with two R registers and an immediate. decode
 * checks the masked pattern, rewinds, matches the 6-bit opcode 011000, reads the two 5-bit
 * register fields, and takes the rest of the word as the immediate. A mismatched opcode or an
 * unreadable register returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.daddi;

public final class DecoderDaddi extends DecoderItem
{

private static DecoderDaddi instance = null;

public static DecoderDaddi get()
{
    if (null == instance)
        instance = new DecoderDaddi();
    return instance;
}

private DecoderDaddi()
{
    // Only the top six bits are fixed. The other 26 hold two 5-bit registers and a 16-bit
    // immediate: 5 + 5 + 16 = 26.
    super
    (
        32,
        true,
        "01100000000000000000000000000000",
        "11111100000000000000000000000000"
    );
}

@Override
public DecoderResult decode(BitVector image)
{
    if (!isOpcMatch(image))
        return null;
    resetPosition();

    TempVars temp = TempVars.newFactory().create();

    R rt = null;
    R rs = null;
    Immediate immediate = null;


    // Matching readOpCode items: opc011000
    if (!matchNextOpc(image,BitVector.valueOf("011000",2,6)))
        return null;


    // rs comes first in the word, as the image of daddi writes it, and rt second.
    rs = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rs)
        return null;

    rt = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rt)
        return null;

    // The immediate is the last 16 bits of the word, read as TypeDefs.SHORT, after both register
    // fields have been consumed.
    immediate = readNextImmediate(image,TypeDefs.SHORT);




    // Arguments go in as rt, rs, immediate, not in the order they were read.
    return newResult
        (
            new daddi
            (
            rt,
            rs,
            immediate
            )
        );
}


}
