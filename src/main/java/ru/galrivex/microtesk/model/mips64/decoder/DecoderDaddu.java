/*
 * Decodes a 32-bit word into a daddu operation on three R registers. It takes the same path as
 * dadd: masked check, rewind, 000000, rs, rt, rd, then the trailing 00000101101. Any failure
 * returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;
import ru.galrivex.microtesk.model.mips64.op.daddu;

public final class DecoderDaddu extends DecoderItem
{

private static DecoderDaddu instance = null;

public static DecoderDaddu get()
{
    if (null == instance)
        instance = new DecoderDaddu();
    return instance;
}

private DecoderDaddu()
{
    // This pattern differs from dadd's only in the last bit, 101101 against 101100, under the same
    // mask that fixes the top six and bottom eleven bits.
    super
    (
        32,
        true,
        "00000000000000000000000000101101",
        "11111100000000000000011111111111"
    );
}

@Override
public DecoderResult decode(BitVector image)
{
    if (!isOpcMatch(image))
        return null;
    resetPosition();

    TempVars temp = TempVars.newFactory().create();

    R rd = null;
    R rs = null;
    R rt = null;


    // Matching readOpCode items: opc000000 opc00000101101
    if (!matchNextOpc(image,BitVector.valueOf("000000",2,6)))
        return null;


    // Fields are read in word order rs, rt, rd; the constructor below takes rd first.
    rs = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rs)
        return null;

    rt = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rt)
        return null;

    rd = (R)readNextPrimitive(image,DecoderR.get());
    if (null == rd)
        return null;


    // This final match is what tells the word apart from dadd, whose trailing bits end in 0
    // instead of 1.
    if (!matchNextOpc(image,BitVector.valueOf("00000101101",2,11)))
        return null;





    return newResult
        (
            new daddu
            (
            rd,
            rs,
            rt
            )
        );
}


}
