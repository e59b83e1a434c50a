/*
 * Extracts the fields shared by the divwu family from a 32-bit image and wraps them in a
 * divwu_general. DecoderDivwu, DecoderDivwu_d, DecoderDivwuo and DecoderDivwuo_d reuse it through
 * readNextPrimitive. Fields are taken left to right: the 011111 group, rd, ra and rb, the OE bit,
 * the nine-bit group 111001011 and the Rc bit. A failed match or register read returns null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.divwu_general;

public final class DecoderDivwu_general extends DecoderItem
{
    private static DecoderDivwu_general instance = null;
    public static DecoderDivwu_general get()
    {
        if ( null == instance )
            instance = new DecoderDivwu_general();
        return instance;
    }

    private DecoderDivwu_general()
    {
        // Positions 21 and 31 are zeros in the second string, which lines up with the OE and Rc
        // reads below. So one pair of strings covers all four variants. It differs from
        // DecoderDivw_general's only in the nine-bit group, at position 25.
        super(32, true, "01111100000000000000001110010110", "11111100000000000000001111111110");
    }

    
    public DecoderResult decode(BitVector image)
    {
        if ( ! isOpcMatch(image) ) return null;
        resetPosition();
        TempVars vars__ = TempVars.newFactory().create();

        Immediate Rc_op = null;
        Immediate OE_op = null;
        R rd = null;
        R ra = null;
        R rb = null;;

        if ( ! matchNextOpc(image, BitVector.valueOf("011111", 2, 6)) ) return null;
        rd = (R)readNextPrimitive(image, DecoderR.get());
        if ( null == rd ) return null;
        ra = (R)readNextPrimitive(image, DecoderR.get());
        if ( null == ra ) return null;
        rb = (R)readNextPrimitive(image, DecoderR.get());
        if ( null == rb ) return null;
        // Widths add to 32: 6 + 5 + 5 + 5 for the group and registers, then 1 (OE) + 9 + 1 (Rc).
        OE_op = readNextImmediate(image, TypeDefs.BIT);
        if ( ! matchNextOpc(image, BitVector.valueOf("111001011", 2, 9)) ) return null;
        Rc_op = readNextImmediate(image, TypeDefs.BIT);

        return newResult( new divwu_general(Rc_op, OE_op, rd, ra, rb ) );
    }
}
