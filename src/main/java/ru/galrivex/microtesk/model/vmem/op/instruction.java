/*
 * Wraps a single command primitive and gives it instruction-level text, image and execution. Info
 * takes the wrapped op from the command group, while each op's Info_instruction shortcut calls the
 * constructor directly. Either way, action runs the command first and then moves PC.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Wraps one command, delegating text and image to it; after it runs, PC steps over the 16-bit
 * instruction.
 */
public final class instruction extends IsaPrimitive
{
	public instruction(IsaPrimitive c)
	{
		super();

		modifier = Primitive.Modifier.NORMAL;

		this.c = c;
	    // The name c matches the argument that Info declares.
	    addArgument( "c", c );
	}

	public final IsaPrimitive c;

	public String syntax( TemporaryVariables tempVars )
	{
		final TempVars vars__ = (TempVars)tempVars;
		return c.text( vars__ );
	}

	@Override
	public String image( TemporaryVariables tempVars )
	{
		final TempVars vars__ = (TempVars)tempVars;
		return c.image( vars__ );
	}

	public void action( ProcessingElement procElem, TemporaryVariables tempVars )
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// The command runs before PC moves, so it sees the PC of the current instruction; for PC =
		// 0x0010 a nop leaves PC at 0x0012 afterwards.
		c.execute( pe__, vars__ );
		pe__.PC.access(  ).store(
			pe__.PC.access(  ).load(  ).add( Data.valueOf( TypeDefs.HWORD, 2 ) ) );
	}

	//-----------------------------------------------------

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.OP, "instruction", instruction.class, null );

		    // command.INFO is an alternative group, so any one of nop, ml, mh, ld or st is
		    // accepted here.
		    addArgument( "c", command.INFO );
        }

        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
            IsaPrimitive c = getArgument( "c", args );
            return new instruction( c );
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info( );
};
