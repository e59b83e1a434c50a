/*
 * Recognizes a 32-bit instruction image as a cmpl operation through one instance that is created
 * on first use and then reused. decode first checks the whole image against fixed bit strings. It
 * then walks the fields from the left: it matches the constant groups, reads crfD, L and two
 * registers, and builds a cmpl from them. Any failed match or failed register read makes decode
 * return null, and no result is built.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.cmpl;

public final class DecoderCmpl extends DecoderItem
{
    private static DecoderCmpl instance = null;
    public static DecoderCmpl get()
    {
        if ( null == instance )
            instance = new DecoderCmpl();
        return instance;
    }

    private DecoderCmpl()
    {
        // Counting from the left from zero, the second string has ones at positions 0-5, 10 and
        // 21-31, which are exactly the places where decode matches constants. It has zeros over
        // crfD, L, ra and rb, where the first string holds zeros.
        super(32, true, "01111100000000000000000001000000", "11111100001000000000011111111111");
    }

    
    public DecoderResult decode(BitVector image)
    {
        if ( ! isOpcMatch(image) ) return null;
        resetPosition();
        TempVars vars__ = TempVars.newFactory().create();

        Immediate crfD = null;
        Immediate L = null;
        R ra = null;
        R rb = null;;

        // Reads consume the image left to right, so their order is the bit layout: 6 + 3 (crfD) +
        // 1 (L) + 1 + 5 (ra) + 5 (rb) + 10 + 1 = 32.
        if ( ! matchNextOpc(image, BitVector.valueOf("011111", 2, 6)) ) return null;
        crfD = readNextImmediate(image, TypeDefs.CRFD);
        L = readNextImmediate(image, TypeDefs.BIT);
        if ( ! matchNextOpc(image, BitVector.valueOf("0", 2, 1)) ) return null;
        ra = (R)readNextPrimitive(image, DecoderR.get());
        if ( null == ra ) return null;
        rb = (R)readNextPrimitive(image, DecoderR.get());
        if ( null == rb ) return null;
        if ( ! matchNextOpc(image, BitVector.valueOf("0000100000", 2, 10)) ) return null;
        if ( ! matchNextOpc(image, BitVector.valueOf("0", 2, 1)) ) return null;

        return newResult( new cmpl(crfD, L, ra, rb ) );
    }
}
