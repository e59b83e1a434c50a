/*
 * Decodes a 32-bit eqv_general image by checking the fixed opcode pattern first and then reading
 * fields from left to right. The fields are a 6-bit opcode, the rs, ra and rb registers through
 * DecoderR, a 10-bit extended opcode and a one-bit Rc. Any failed match or register read returns
 * null instead of a partial result.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.eqv_general;

public final class DecoderEqv_general extends DecoderItem
{
    private static DecoderEqv_general instance = null;

    public static DecoderEqv_general get()
    {
        if ( null == instance )
            instance = new DecoderEqv_general();
        return instance;
    }

    private DecoderEqv_general()
    {
        // The mask leaves the register bits and the last bit free. In the pattern, the masked bits
        // 21 to 30 read 0100011100, which is the same value the second matchNextOpc checks.
        super(32, true, "01111100000000000000001000111000", "11111100000000000000011111111110");
    }

    @SuppressWarnings("unchecked")
    public DecoderResult decode(BitVector image)
    {
        if ( !isOpcMatch(image) )
            return null;

        resetPosition();

        final TempVars vars = TempVars.newFactory().create();

        Immediate Rc_op = null;
        R         ra = null;
        R         rs = null;
        R         rb = null;

        if ( !matchNextOpc(image, BitVector.valueOf("011111", 2, 6)) )
            return null;

        rs = readNextPrimitive(image, DecoderR.get());
        if ( null == rs )
            return null;

        ra = readNextPrimitive(image, DecoderR.get());
        if ( null == ra )
            return null;

        rb = readNextPrimitive(image, DecoderR.get());
        if ( null == rb )
            return null;

        if ( !matchNextOpc(image, BitVector.valueOf("0100011100", 2, 10)) )
            return null;

        Rc_op = readNextImmediate(image, TypeDefs.BIT);

        return newResult(new eqv_general(Rc_op, ra, rs, rb));
    }
}
