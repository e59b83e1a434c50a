/*
 * Models the st op, which copies one register into a half-word of MEM. It holds two REG modes: rs
 * is the source and addr is the register holding the byte address. Text, image and action all use
 * both of them. Info creates the bare op, and the shortcut under #root creates it already wrapped
 * in instruction, which then adds 2 to PC.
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
public final class st extends IsaPrimitive
{
	public st(REG rs, REG addr)
	{
		super();

		modifier = Primitive.Modifier.NORMAL;

		this.rs = rs;
		this.addr = addr;
	    addArgument( "rs", rs );
	    addArgument( "addr", addr );
	}

	//-----------------------------------------------------

	public final REG rs;

	public final REG addr;

	public String syntax( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		// For rs = 4 and addr = 5 this gives "st r4 r5".
		return String.format("st %s %s",
			rs.text( vars__ ),
			addr.text( vars__ ));
	}

	@Override
	public String image( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		// The prefix here is 10100000, unlike ld's 10010000; after it come rs's image and then
		// addr's.
		return String.format("10100000%s%s",
			rs.image( vars__ ),
			addr.image( vars__ ));
	}

	/**
	 * Stores rs into the half-word at the byte address held in addr. MEM holds half-words, so the
	 * byte address is shifted right by one to index it.
	 */
	public void action( ProcessingElement procElem, TemporaryVariables tempVars )
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// The index is read before rs is loaded, so with st r2 r2 and r2 = 0x0008 the value 0x0008
		// goes to MEM[4].
		final Data index = addr.access( pe__, vars__ ).load(  )
			.shiftRight( Data.valueOf( TypeDefs.HWORD, 1 ) );
		// Only one MEM element is written; an odd address such as 0x0009 also selects MEM[4].
		pe__.MEM.access( index ).store( rs.access( pe__, vars__ ).load(  ) );
	}

	//-----------------------------------------------------

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.OP, "st", st.class, null );

		    addArgument( "rs", REG.INFO );
		    addArgument( "addr", REG.INFO );

            // As in ld, the shortcut under #root declares rs and addr again and returns the new st
            // inside an instruction.
            addShortcut(
                new Info_instruction( ),
                new String[] { "#root" } );
        }

        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
            REG rs = ( REG )getArgument( "rs", args );
            REG addr = ( REG )getArgument( "addr", args );

            return new st( rs, addr );
        }
    }

	//-----------------------------------------------------

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

	//-----------------------------------------------------

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super( IsaPrimitiveKind.OP, "st", instruction.class, null );

		    addArgument( "rs", REG.INFO );
		    addArgument( "addr", REG.INFO );
        }

        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
            REG rs = ( REG )getArgument( "rs", args );
            REG addr = ( REG )getArgument( "addr", args );

            return new instruction( new st( rs, addr ) );
        }
    }
};
