/*
 * Decodes a 32-bit word into a daddiu operation with two R registers and an immediate, in the same
 * layout as daddi but with opcode 011001. decode checks the masked pattern, rewinds, matches the
 * opcode, then reads the two register fields and the immediate. A failed match or register read
 * returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.daddiu;

public final class DecoderDaddiu extends DecoderItem
{

private static DecoderDaddiu instance = null;

public static DecoderDaddiu get()
{
    if (null == instance)
        instance = new DecoderDaddiu();
    return instance;
}

private DecoderDaddiu()
{
    // The mask fixes just the leading six bits; the trailing 26 are the register and immediate
    // fields.
    super
    (
        32,
        true,
        "01100100000000000000000000000000",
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


    // Matching readOpCode items: opc011001
    if (!matchNextOpc(image,BitVector.valueOf("011001",2,6)))
        return null;


    // rs comes first in the word, as the image of daddiu writes it, and rt second.
    rs = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rs)
        return null;

    rt = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rt)
        return null;

    // The immediate comes from the final 16 bits, read as TypeDefs.SHORT, once rs and rt have been
    // consumed.
    immediate = readNextImmediate(image,TypeDefs.SHORT);




    // Arguments go in as rt, rs, immediate, not in the order they were read.
    return newResult
        (
            new daddiu
            (
            rt,
            rs,
            immediate
            )
        );
}


}
