/*
 * Models the one-source NOT mnemonic as a form of nor, giving ra the bitwise complement of rs.
 * syntax prints its own two-operand text. image and action build a nor with rs in both source
 * slots and let it encode and execute, so the record bit and the fixed opcode fields come from nor
 * and nor_general. init stores nothing here. Info carries a root shortcut that wraps the op in an
 * instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class not
extends IsaPrimitive
{
    private static final class Info
        extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "not", not.class, null);

            /** arguments info */

            addArgument ( "ra", R.INFO );
            addArgument ( "rs", R.INFO );

            // At the root of a tree, 'not' is built as a complete instruction.

            addShortcut ( new Info_instruction(), "#root" );
        }

        /**
         * Only ra and rs are fetched, each cast to R; there is no rb operand.
         */
        public IsaPrimitive create( final Map< String, IsaPrimitive > arguments )
        {
            final R ra = ( R )getArgument( "ra", arguments );
            final R rs = ( R )getArgument( "rs", arguments );

            return new not( ra, rs );
        }
    }

    /**
     * Same two operands, but create wraps the new not in an instruction, for use at the root.
     */
    private static final class Info_instruction
        extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "not", instruction.class, null);

            addArgument ( "ra", R.INFO );
            addArgument ( "rs", R.INFO );
        }

        public IsaPrimitive create( final Map< String, IsaPrimitive > arguments )
        {
            final R ra = ( R )getArgument( "ra", arguments );
            final R rs = ( R )getArgument( "rs", arguments );

            return new instruction( new not( ra, rs ) );
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R ra;
    public final R rs;

    public not( R ra, R rs )
    {
        this.ra = ra;
        this.rs = rs;

        addArgument ( "ra", ra );
        addArgument ( "rs", rs );
    }

    /**
     * Writes no temporaries; nor's own init, called inside nor.image, supplies Rc = 0 for the
     * encoding.
     */
    public void init(TemporaryVariables tv) {

        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;
    }

    public String syntax( final TemporaryVariables tv )
    {
        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;

        init(tempVars);

        // Prints two register texts, so the assembler text differs from the three-register nor
        // form that image encodes.
        return String.format("not %s, %s", ra.text( tempVars ), rs.text( tempVars ));
    }

    @Override
    public String image( final TemporaryVariables tv)
    {
        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;

        init(tempVars);

        // 'not' is encoded as 'nor' with rs used for both operands
        return String.format("%s", 
                new nor ( ra,
                          rs,
                          rs ).image( tempVars )
                );
    }

    public void action( final ProcessingElement proc_elem, final TemporaryVariables tv) 
    {
        final PE pe = (PE)proc_elem;
        final TempVars tempVars = (TempVars)tv;

        init(tempVars);

        // NOT(rs OR rs) equals NOT rs: for example, rs = 0x0000000F makes ra = 0xFFFFFFF0. The
        // work is handed to the nor's execute.
        new nor ( ra,
                  rs,
                  rs ).execute(pe, tempVars);
    }

    /**
     * Only casts tv; nothing is decoded.
     */
    public void decode( final TemporaryVariables tv )
    {
        final PE pe = null;

        final TempVars tempVars = (TempVars)tv;
    }
} /// class
