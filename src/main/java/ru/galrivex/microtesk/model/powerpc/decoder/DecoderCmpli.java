/*
 * Recognizes a 32-bit image as a cmpli operation, reusing one instance that is created on first
 * use. After the whole-image check, decode matches the six-bit group 001010, reads crfD and L, and
 * matches one zero bit. It then reads register ra and takes the rest of the image as UIMM. It
 * returns null if a match or the register read fails.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.cmpli;

public final class DecoderCmpli extends DecoderItem
{
    private static DecoderCmpli instance = null;
    public static DecoderCmpli get()
    {
        if ( null == instance )
            instance = new DecoderCmpli();
        return instance;
    }

    private DecoderCmpli()
    {
        // Only positions 0-5 and 10 are ones in the second string. crfD, L, ra and the 16-bit UIMM
        // field are all left as zeros.
        super(32, true, "00101000000000000000000000000000", "11111100001000000000000000000000");
    }

    
    public DecoderResult decode(BitVector image)
    {
        if ( ! isOpcMatch(image) ) return null;
        resetPosition();
        TempVars vars__ = TempVars.newFactory().create();

        Immediate crfD = null;
        Immediate L = null;
        R ra = null;
        Immediate UIMM = null;;

        if ( ! matchNextOpc(image, BitVector.valueOf("001010", 2, 6)) ) return null;
        crfD = readNextImmediate(image, TypeDefs.CRFD);
        L = readNextImmediate(image, TypeDefs.BIT);
        if ( ! matchNextOpc(image, BitVector.valueOf("0", 2, 1)) ) return null;
        ra = (R)readNextPrimitive(image, DecoderR.get());
        if ( null == ra ) return null;
        // The HWORD read takes the last 16 bits, since 6 + 3 + 1 + 1 + 5 + 16 = 32, so no trailing
        // constant is matched.
        UIMM = readNextImmediate(image, TypeDefs.HWORD);

        return newResult( new cmpli(crfD, L, ra, UIMM ) );
    }
}
