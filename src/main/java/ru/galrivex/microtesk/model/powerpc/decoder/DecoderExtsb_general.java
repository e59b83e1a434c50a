/*
 * Decodes the shared extsb layout used by both extsb and extsb_d. After the mask check it reads a
 * 6-bit opcode, rs and ra through DecoderR, a five-bit zero field, a 10-bit extended opcode and
 * the final Rc bit. Any mismatch or failed register read returns null.
 */
package ru.galrivex.microtesk.model.powerpc.decoder;

import ru.galrivex.fortress.data.types.bitvector.BitVector;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.decoder.DecoderItem;
import ru.galrivex.microtesk.model.decoder.DecoderResult;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;
import ru.galrivex.microtesk.model.powerpc.op.extsb_general;

public final class DecoderExtsb_general extends DecoderItem
{
    private static DecoderExtsb_general instance = null;

    public static DecoderExtsb_general get()
    {
        if ( null == instance )
            instance = new DecoderExtsb_general();
        return instance;
    }

    private DecoderExtsb_general()
    {
        // The mask ends in 0, leaving the Rc bit free, which lets this one decoder serve both the
        // Rc=0 and the Rc=1 callers.
        super(32, true, "01111100000000000000011101110100", "11111100000000001111111111111110");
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

        if ( !matchNextOpc(image, BitVector.valueOf("011111", 2, 6)) )
            return null;

        rs = readNextPrimitive(image, DecoderR.get());
        if ( null == rs )
            return null;

        ra = readNextPrimitive(image, DecoderR.get());
        if ( null == ra )
            return null;

        // Bits 16 to 20 must be all zero: the mask marks them as fixed and the pattern holds 00000
        // there.
        if ( !matchNextOpc(image, BitVector.valueOf("00000", 2, 5)) )
            return null;

        if ( !matchNextOpc(image, BitVector.valueOf("1110111010", 2, 10)) )
            return null;

        Rc_op = readNextImmediate(image, TypeDefs.BIT);

        return newResult(new extsb_general(Rc_op, ra, rs));
    }
}
