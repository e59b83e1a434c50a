/*
 * Decodes a 32-bit word into a di operation with one R register. decode checks the masked pattern,
 * rewinds, matches the 11-bit prefix 01000001011, reads rt, then matches the 16 trailing bits
 * 0110000000000000. Any failure returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.di;

public final class DecoderDi extends DecoderItem
{

private static DecoderDi instance = null;

public static DecoderDi get()
{
    if (null == instance)
        instance = new DecoderDi();
    return instance;
}

private DecoderDi()
{
    // 11 + 5 + 16 = 32: the mask fixes every bit except the five that hold rt.
    super
    (
        32,
        true,
        "01000001011000000110000000000000",
        "11111111111000001111111111111111"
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


    // Matching readOpCode items: opc01000001011 opc0110000000000000
    if (!matchNextOpc(image,BitVector.valueOf("01000001011",2,11)))
        return null;


    // rt sits between the two fixed runs, so it has to be read before the trailing bits can be
    // matched.
    rt = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rt)
        return null;



    // Even with rt read successfully, the word is rejected unless these last sixteen bits match.
    if (!matchNextOpc(image,BitVector.valueOf("0110000000000000",2,16)))
        return null;





    return newResult
        (
            new di
            (
            rt
            )
        );
}


}
