/*
 * Decodes a 32-bit word into a cvts_pl operation with two FR registers. decode checks the masked
 * pattern, rewinds, matches the 16-bit prefix 0100011011000000, reads fs then fd, and matches the
 * closing 101000. Any failure returns null.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FR;
import ru.galrivex.microtesk.model.mips64.op.cvts_pl;

public final class DecoderCvts_pl extends DecoderItem
{

private static DecoderCvts_pl instance = null;

public static DecoderCvts_pl get()
{
    if (null == instance)
        instance = new DecoderCvts_pl();
    return instance;
}

private DecoderCvts_pl()
{
    // 16 + 5 + 5 + 6 = 32: the mask fixes the first sixteen and last six bits, so only the fs and
    // fd fields vary.
    super
    (
        32,
        true,
        "01000110110000000000000000101000",
        "11111111111111110000000000111111"
    );
}

@Override
public DecoderResult decode(BitVector image)
{
    if (!isOpcMatch(image))
        return null;
    resetPosition();

    TempVars temp = TempVars.newFactory().create();

    FR fd = null;
    FR fs = null;


    // Matching readOpCode items: opc0100011011000000 opc101000
    if (!matchNextOpc(image,BitVector.valueOf("0100011011000000",2,16)))
        return null;


    fs = (FR)readNextPrimitive(image,DecoderFR.get());
    if (null == fs)
        return null;

    fd = (FR)readNextPrimitive(image,DecoderFR.get());
    if (null == fd)
        return null;


    // This closing field, 101000, is the only fixed part that differs from cvts_pu, whose words
    // end in 100000.
    if (!matchNextOpc(image,BitVector.valueOf("101000",2,6)))
        return null;





    return newResult
        (
            new cvts_pl
            (
            fd,
            fs
            )
        );
}


}
