/*
 * Models the ld op, which copies one half-word from MEM into a register. It holds two REG modes:
 * rt is the destination and addr is the register holding the byte address. Text, image and action
 * all use both of them. Info creates the bare op, and the shortcut registered under #root creates
 * it already wrapped in instruction, so PC also advances by 2.
 */
package ru.galrivex.microtesk.model.vmem.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.vmem.PE;
import ru.galrivex.microtesk.model.vmem.TempVars;
import ru.galrivex.microtesk.model.vmem.TypeDefs;
import ru.galrivex.microtesk.model.vmem.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

//-----------------------------------------------------
public final class ld extends IsaPrimitive
{
	/**
	 * Arguments are registered in the order rt, addr, the same order in which both Info classes
	 * declare them.
	 */
	public ld(REG rt, REG addr)
	{
		super();

		modifier = Primitive.Modifier.NORMAL;

		this.rt = rt;
		this.addr = addr;
	    addArgument( "rt", rt );
	    addArgument( "addr", addr );
	}

	//-----------------------------------------------------

	public final REG rt;

	public final REG addr;

	public String syntax( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		// For rt = 1 and addr = 2 this gives "ld r1 r2", with each register written through its
		// own text.
		return String.format("ld %s %s",
			rt.text( vars__ ),
			addr.text( vars__ ));
	}

	@Override
	public String image( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		// The eight-character prefix is followed by rt's image and then addr's, so swapping the
		// two arguments changes the encoding.
		return String.format("10010000%s%s",
			rt.image( vars__ ),
			addr.image( vars__ ));
	}

	/**
	 * Loads the half-word at the byte address held in addr into rt. MEM holds half-words, so the
	 * byte address is shifted right by one to index it.
	 */
	public void action( ProcessingElement procElem, TemporaryVariables tempVars )
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// Example: addr holding 0x0006 gives index 3, and 0x0007 also gives 3, because the low bit
		// is dropped.
		final Data index = addr.access( pe__, vars__ ).load(  )
			.shiftRight( Data.valueOf( TypeDefs.HWORD, 1 ) );
		rt.access( pe__, vars__ ).store( pe__.MEM.access( index ).load(  ) );
	}

	//-----------------------------------------------------

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.OP, "ld", ld.class, null );

		    addArgument( "rt", REG.INFO );
		    addArgument( "addr", REG.INFO );

            // The shortcut is registered with the single context #root. It declares the same two
            // arguments and returns the new ld inside an instruction.
            addShortcut(
                new Info_instruction( ),
                new String[] { "#root" } );
        }

        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
            REG rt = ( REG )getArgument( "rt", args );
            REG addr = ( REG )getArgument( "addr", args );

            return new ld( rt, addr );
        }
    }

	//-----------------------------------------------------

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

	//-----------------------------------------------------

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super( IsaPrimitiveKind.OP, "ld", instruction.class, null );

		    addArgument( "rt", REG.INFO );
		    addArgument( "addr", REG.INFO );
        }

        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
            REG rt = ( REG )getArgument( "rt", args );
            REG addr = ( REG )getArgument( "addr", args );

            return new instruction( new ld( rt, addr ) );
        }
    }
};
