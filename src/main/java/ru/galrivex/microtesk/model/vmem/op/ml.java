/*
 * Models an instruction that writes an 8-bit immediate into the low byte of a register operand.
 * The constructor keeps the register and the immediate, and registers them as named arguments.
 * syntax and image render them as assembler text and as a bit string, and action performs the
 * write on a processing element. Two static descriptors rebuild the operation from a
 * name-to-argument map: Info yields the bare operation, and its "#root" shortcut returns the
 * operation wrapped in an instruction.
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
public final class ml extends IsaPrimitive
{

	
    
	/**
	 * Both operands are kept as final fields and also registered as "rt" and "im", which are the
	 * keys both descriptors' create methods read back.
	 */
	public ml(REG rt, Immediate im)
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

	
	/**
	 * Both descriptors declare this argument with TypeDefs.BYTE, which fits the eight-bit field
	 * that action writes.
	 */
	public final Immediate im;

	
	/**
	 * Prints the mnemonic, the register text and then the immediate in hexadecimal; %x formats the
	 * BigInteger returned by bigIntegerValue, so a value of 26 prints as 1a.
	 */
	public String syntax( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
		
		
		
		return String.format("ml %s %x", 
		
			rt.text( vars__ ),
		
			                   im.access(  ).load(  ).bigIntegerValue( false ));
	}

	/**
	 * Joins the fixed prefix "0001", the register's image and the immediate's toString form;
	 * unlike syntax, the immediate is not formatted as hex here.
	 */
	@Override
	public String image( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
		
		
		
		return String.format("0001%s%s", 
		
			rt.image( vars__ ),
		
			                   im.access(  ).load(  ).toString(  ));
	}

	/**
	 * Stores the immediate into bits 7 to 0 of the register reached through pe__; procElem must be
	 * a PE and tempVars a TempVars, or the casts throw ClassCastException.
	 */
	public void action( ProcessingElement procElem, TemporaryVariables tempVars )
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;
		
		
			rt.access( pe__, vars__ ). 
				bitField( 7, 0 ) 
				.store( im.access(  ).load(  ) );
		
		
	}

	//-----------------------------------------------------
	
    private static final class Info extends IsaPrimitiveInfoAnd 
    {
        /**
         * Describes an OP named "ml" whose argument names and types match the constructor, so
         * create can rebuild the operation from the same keys.
         */
        Info()
        {
            super( IsaPrimitiveKind.OP, "ml", ml.class, null );
            
		    addArgument( "rt", REG.INFO );
		    addArgument( "im",TypeDefs.BYTE );
            
            
            // Registers the instruction-wrapping descriptor under the "#root" context.
            addShortcut( 
                new Info_instruction( ), 
                new String[] {  
                    
                    "#root"
                } );
        }
        
        /**
         * Each entry is cast to the constructor's parameter type, so an argument of another type
         * throws ClassCastException before any ml is built.
         */
        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
        	
            REG rt = ( REG )getArgument( "rt", args );
            
    
            Immediate im = ( Immediate )getArgument( "im", args );
            
            return new ml( 
                      		rt 
                      		,
                      		im 
            	);
        }
    }

	//-----------------------------------------------------
	
    public static final IsaPrimitiveInfoAnd INFO = new Info( );

	//-----------------------------------------------------
	
    private static final class Info_instruction extends IsaPrimitiveInfoAnd 
    {
        Info_instruction()
        {
            super( IsaPrimitiveKind.OP, "ml", instruction.class, null );
            
		    addArgument( "rt", REG.INFO );
		    addArgument( "im",TypeDefs.BYTE );
            
            
        }

        /**
         * Builds the same ml as Info.create but returns it inside a new instruction, which is what
         * the "#root" shortcut yields.
         */
        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
        
            REG rt = ( REG )getArgument( "rt", args );
            
    
            Immediate im = ( Immediate )getArgument( "im", args );
            
            return new instruction( new ml( 
            		          		rt 
            		          		,
            		          		im 
            		         )
            	);
        }
    }

    //-----------------------------------------------------

	@Override
	public void init( TemporaryVariables tempVars )
	{
		// Only casts tempVars; no method of this class calls it.
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
	}

	//-----------------------------------------------------
	
	public void decode( TemporaryVariables tempVars )
	{
		// Like init, this only performs the cast and decodes nothing.
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
		
	}
	
};
