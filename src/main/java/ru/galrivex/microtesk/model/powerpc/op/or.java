/*
 * Models the register or op with the record bit cleared. syntax, image and action each run init,
 * which writes 0 into the shared temporary Rc. Each then builds a new or_general from an Immediate
 * over that Rc location and the registers ra, rs and rb, and calls its text, image or execute.
 * Info describes the three operands and registers a variant for the root of a tree that wraps the
 * op in an instruction.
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
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class or
extends IsaPrimitive
{
    private static final class Info
        extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "or", or.class, null);

            /** arguments info */

            addArgument ( "ra", R.INFO );
            addArgument ( "rs", R.INFO );
            addArgument ( "rb", R.INFO );

            // At the root of a tree, 'or' is built as a complete instruction.

            addShortcut ( new Info_instruction(), "#root" );
        }

        /**
         * Looks up ra, rs and rb by their registered names and casts each to R; another type
         * throws ClassCastException.
         */
        public IsaPrimitive create( final Map< String, IsaPrimitive > arguments )
        {
            final R ra = ( R )getArgument( "ra", arguments );
            final R rs = ( R )getArgument( "rs", arguments );
            final R rb = ( R )getArgument( "rb", arguments );

            return new or( ra, rs, rb );
        }
    }

    /**
     * Same operands as Info, but create places the new or inside an instruction; Info registers it
     * under "#root".
     */
    private static final class Info_instruction
        extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "or", instruction.class, null);

            addArgument ( "ra", R.INFO );
            addArgument ( "rs", R.INFO );
            addArgument ( "rb", R.INFO );
        }

        public IsaPrimitive create( final Map< String, IsaPrimitive > arguments )
        {
            final R ra = ( R )getArgument( "ra", arguments );
            final R rs = ( R )getArgument( "rs", arguments );
            final R rb = ( R )getArgument( "rb", arguments );

            return new instruction( new or( ra, rs, rb ) );
        }
    }

    /**
     * Shared descriptor; building it also builds the root shortcut.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R ra;
    public final R rs;
    public final R rb;

    /**
     * Keeps the registers in public final fields and registers them in the order ra, rs, rb,
     * matching Info.
     */
    public or( R ra, R rs, R rb )
    {
        this.ra = ra;
        this.rs = rs;
        this.rb = rb;

        addArgument ( "ra", ra );
        addArgument ( "rs", rs );
        addArgument ( "rb", rb );
    }

    /**
     * Writes 0 into Rc; or_general receives this location, wrapped in an Immediate, as its first
     * argument.
     */
    public void init(TemporaryVariables tv) {

        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;

        // Initialize parameter attributes

        tempVars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }

    public String syntax( final TemporaryVariables tv )
    {
        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;

        // init must run first: the Immediate wraps the Rc location, so it would otherwise carry
        // whatever an earlier op stored there.
        init(tempVars);

        // Prefixes "or " to or_general's text.
        return String.format("or %s", 
                new or_general ( new Immediate( tempVars.Rc.access() ),
                        ra,
                        rs,
                        rb ).text( tempVars )
                );
    }

    @Override
    public String image( final TemporaryVariables tv)
    {
        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;

        // Runs init so the Rc location holds 0 when or_general's image reads it.
        init(tempVars);

        return String.format("%s", 
                new or_general ( new Immediate( tempVars.Rc.access() ),
                        ra,
                        rs,
                        rb ).image( tempVars )
                );
    }

    public void action( final ProcessingElement proc_elem, final TemporaryVariables tv) 
    {
        final PE pe = (PE)proc_elem;
        final TempVars tempVars = (TempVars)tv;

        // Sets Rc to 0 before or_general executes with the same registers.
        init(tempVars);

        new or_general ( new Immediate( tempVars.Rc.access() ),
                ra,
                rs,
                rb ).execute(pe, tempVars);
    }

    /**
     * Only casts tv; no operand fields are filled in.
     */
    public void decode( final TemporaryVariables tv )
    {
        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;
    }
} /// class
