/*
 * Models the nop op, which has no arguments and changes no state. Info creates the bare op, and
 * its #root shortcut creates it wrapped in instruction, so running it still adds 2 to PC.
 */
package ru.galrivex.microtesk.model.vmem.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.vmem.PE;
import ru.galrivex.microtesk.model.vmem.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

//-----------------------------------------------------
public final class nop extends IsaPrimitive
{
	public nop()
	{
		super();

		modifier = Primitive.Modifier.NORMAL;
	}

	public String syntax( TemporaryVariables tempVars )
	{
		return "nop";
	}

	@Override
	public String image( TemporaryVariables tempVars )
	{
		// Sixteen zero characters, the same length as a 16-bit instruction.
		return "0000000000000000";
	}

	/**
	 * The body only casts its arguments, so a procElem that is not a vmem PE still throws
	 * ClassCastException here.
	 */
	public void action( ProcessingElement procElem, TemporaryVariables tempVars )
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;
	}

	//-----------------------------------------------------

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.OP, "nop", nop.class, null );

            addShortcut(
                new Info_instruction( ),
                new String[] { "#root" } );
        }

        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
            return new nop( );
        }
    }

	//-----------------------------------------------------

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

	//-----------------------------------------------------

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            // No arguments are declared, so create ignores args.
            super( IsaPrimitiveKind.OP, "nop", instruction.class, null );
        }

        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
            // Each call returns a new instruction around a new nop.
            return new instruction( new nop( ) );
        }
    }
};
