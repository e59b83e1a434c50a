/*
 * Holds the common body of the nor and nor. ops: the record bit arrives as an Immediate, and the
 * three registers arrive as R modes. init writes the fixed fields OPCD and XO_10 into the shared
 * temporaries, and syntax, image and action call it before reading them. action stores NOT(rs OR
 * rb) into ra. Only when the record bit equals 1 does it then rewrite CR0_LT, CR0_GT and CR0_EQ
 * from that result and copy XER_SO into CR0_SO. Unlike its callers, Info registers no "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class nor_general 
extends IsaPrimitive
{
    private static final class Info
        extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            // Rc_op is described with the type BIT rather than a mode descriptor, and create casts
            // it to Immediate.
            super ( IsaPrimitiveKind.OP, "nor_general", nor_general.class, null );

            /** arguments info */

            addArgument( "Rc_op", TypeDefs.BIT );
            addArgument ( "ra", R.INFO );
            addArgument ( "rs", R.INFO );
            addArgument ( "rb", R.INFO );
        }

        /**
         * Casts Rc_op to Immediate and the three registers to R; a mismatched argument throws
         * ClassCastException.
         */
        public IsaPrimitive create( final Map< String, IsaPrimitive > arguments )
        {
            final Immediate Rc_op = ( Immediate )getArgument( "Rc_op", arguments );
            final R ra = ( R )getArgument( "ra", arguments );
            final R rs = ( R )getArgument( "rs", arguments );
            final R rb = ( R )getArgument( "rb", arguments );

            return new nor_general( Rc_op, ra, rs, rb );
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    /**
     * Wrapper over a one-bit location; action tests its current value to decide whether CR0 is
     * written.
     */
    public final Immediate Rc_op;
    public final R ra;
    public final R rs;
    public final R rb;

    public nor_general( Immediate Rc_op, R ra, R rs, R rb )
    {
        this.Rc_op = Rc_op;
        this.ra = ra;
        this.rs = rs;
        this.rb = rb;

        addArgument( "Rc_op", Rc_op );
        addArgument ( "ra", ra );
        addArgument ( "rs", rs );
        addArgument ( "rb", rb );
    }

    /**
     * OPCD gets 0x1F as a 6-bit unsigned value and XO_10 gets 0x7C as a 10-bit one; both fit their
     * widths.
     */
    public void init( final TemporaryVariables tv )
    {
        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;

        // Initialize parameter attributes

        tempVars.XO_10.access().store(Data.valueOf(Type.CARD(10), 0x7C));
        tempVars.OPCD.access().store(Data.valueOf(Type.CARD(6), 0x1F));
    }

    public String syntax( final TemporaryVariables tv)
    {
        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;

        init(tempVars);

        // Assembler order is ra, rs, rb, which differs from the field order used in image.
        return String.format("%s, %s, %s", ra.text( tempVars ), rs.text( tempVars ), rb.text( tempVars ));
    }

    @Override
    public String image( final TemporaryVariables tv)
    {
        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;

        init(tempVars);

        // Fields run OPCD, rs, ra, rb, XO_10, Rc with minimum widths 6, 5, 5, 5, 10, 1, adding to
        // 32. String.format pads a shorter string with leading spaces and does not cut a longer
        // one.
        return String.format("%6s%5s%5s%5s%10s%1s",
                tempVars.OPCD.access().load().toString(),
                rs.image( tempVars ),
                ra.image( tempVars ),
                rb.image( tempVars ),
                tempVars.XO_10.access().load().toString(),
                Rc_op.access().load().toString());
    }

    public void action( final ProcessingElement proc_elem, final TemporaryVariables tv) 
    {
        final PE pe = (PE)proc_elem;

        final TempVars tempVars = (TempVars)tv;

        init(tempVars);

        // Both loads finish before store runs, so ra may name the same register as rs or rb.
        // Example: rs = 0x0000F0F0 and rb = 0x00000F0F give OR 0x0000FFFF, so ra = 0xFFFF0000.
        ra.access( pe, tempVars ).store( rs.access( pe, tempVars ).load().or( rb.access( pe, tempVars ).load()).not());
        // Compares the loaded bit with BIT 1; any other value skips every CR0 write, including SO.
        if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        {
            // Zero is tested before bit 31, so exactly one of EQ, LT and GT is set to 1, the
            // others 0. For 0xFFFFFFFF the value is nonzero with bit 31 set, so LT is stored.
            pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
            // Reads ra back after the store, so the flags describe the new result even when ra
            // aliased a source.
            if (ra.access( pe, tempVars ).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
            {
                pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
            }
            else if (ra.access( pe, tempVars ).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
            {
                pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            }
            else
            {
                pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            }
            // SO is copied from XER_SO rather than derived from the result.
            pe.CR0_SO.access().store(pe.XER_SO.access().load());
        }
    }

    /**
     * Only casts tv; no fields are decoded.
     */
    public void decode( final TemporaryVariables tv )
    {
        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;
    }
} /// class
