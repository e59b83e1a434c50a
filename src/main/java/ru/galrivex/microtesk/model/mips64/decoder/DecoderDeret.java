/*
 * Decodes exactly one 32-bit word into a deret operation with no operands. Since the mask fixes
 * every bit, decode only passes the masked check, rewinds and matches the whole word in a single
 * 32-bit step before building the result.
 */
package ru.galrivex.microtesk.model.mips64.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.op.deret;

public final class DecoderDeret extends DecoderItem
{

private static DecoderDeret instance = null;

public static DecoderDeret get()
{
    if (null == instance)
        instance = new DecoderDeret();
    return instance;
}

private DecoderDeret()
{
    // All 32 mask bits are 1, so no field is free and only this exact word is accepted.
    super
    (
        32,
        true,
        "01000010000000000000000000011111",
        "11111111111111111111111111111111"
    );
}

@Override
public DecoderResult decode(BitVector image)
{
    if (!isOpcMatch(image))
        return null;
    resetPosition();

    TempVars temp = TempVars.newFactory().create();


    // Matching readOpCode items: opc01000010000000000000000000011111
    if (!matchNextOpc(image,BitVector.valueOf("01000010000000000000000000011111",2,32)))
        return null;





    // With no operand fields, the operation is built with no arguments.
    return newResult
        (
            new deret
            (
            )
        );
}


}
