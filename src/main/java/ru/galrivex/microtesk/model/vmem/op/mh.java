/*
 * Models the mh op, which writes an 8-bit immediate into the high byte of a register. It takes a
 * REG mode rt and a BYTE immediate im, and syntax, image and action all read them. Info creates
 * the bare op. The shortcut under #root creates it wrapped in instruction, which then adds 2 to
 * PC.
 */
package ru.galrivex.microtesk.model.vmem.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.vmem.PE;
import ru.galrivex.microtesk.model.vmem.TempVars;
import ru.galrivex.microtesk.model.vmem.TypeDefs;
import ru.galrivex.microtesk.model.vmem.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

//-----------------------------------------------------
public final class mh extends IsaPrimitive
{
	public mh(REG rt, Immediate im)
	{
		super();

		modifier = Primitive.Modifier.NORMAL;

		this.rt = rt;
		this.im = im;
	    addArgument( "rt", rt );
	    addArgument( "im", im );
	}

	//-----------------------------------------------------

	public final REG rt;

	public final Immediate im;

	public String syntax( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		// %x prints the immediate in lowercase hex with no prefix, so rt = 3 and im = 0x7F give
		// "mh r3 7f".
		return String.format("mh %s %x",
			rt.text( vars__ ),
			im.access(  ).load(  ).bigIntegerValue( false ));
	}

	@Override
	public String image( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;

		// The four-character prefix comes first, then rt's image, then im's image.
		return String.format("0010%s%s",
			rt.image( vars__ ),
			im.access(  ).load(  ).toString(  ));
	}

	/**
	 * Only bits 15..8 of rt receive the immediate; ml fills the low half.
	 */
	public void action( ProcessingElement procElem, TemporaryVariables tempVars )
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;

		// The 8-bit field matches the BYTE type declared for im; rt = 0x00AB with im = 0x12 leaves
		// rt as 0x12AB.
		rt.access( pe__, vars__ ).
			bitField( 15, 8 )
			.store( im.access(  ).load(  ) );
	}

	//-----------------------------------------------------

    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.OP, "mh", mh.class, null );

		    addArgument( "rt", REG.INFO );
		    // im is declared with a data type, so create receives it as an Immediate rather than
		    // as a mode.
		    addArgument( "im",TypeDefs.BYTE );

            addShortcut(
                new Info_instruction( ),
                new String[] { "#root" } );
        }

        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
            REG rt = ( REG )getArgument( "rt", args );
            Immediate im = ( Immediate )getArgument( "im", args );

            return new mh( rt, im );
        }
    }

	//-----------------------------------------------------

    public static final IsaPrimitiveInfoAnd INFO = new Info( );

	//-----------------------------------------------------

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super( IsaPrimitiveKind.OP, "mh", instruction.class, null );

		    addArgument( "rt", REG.INFO );
		    addArgument( "im",TypeDefs.BYTE );
        }

        /**
         * Declares the same arguments in the same order as Info, so both paths build an identical
         * mh.
         */
        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
            REG rt = ( REG )getArgument( "rt", args );
            Immediate im = ( Immediate )getArgument( "im", args );

            return new instruction( new mh( rt, im ) );
        }
    }
};
