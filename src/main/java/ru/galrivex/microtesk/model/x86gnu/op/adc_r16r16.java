/*
 * Models a 16-bit add-with-carry between two registers. action adds the carry flag to the source
 * register's value, passes both values to add_proc_word, and writes the low 16 bits of tmpw_res
 * into op1. Afterwards it records an image size of 2. syntax prints the source before the
 * destination, and image appends both register images to a fixed prefix. Info builds the bare
 * operation from the "op1" and "op2" entries, and its "#root" shortcut wraps the operation in an
 * instruction.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

//-----------------------------------------------------
public final class adc_r16r16 extends IsaPrimitive
{

	
    
	/**
	 * Stores both registers and registers them under "op1" and "op2", the same names that the
	 * descriptors look up in create.
	 */
	public adc_r16r16(R16 op1, R16 op2)
	{
		
		super();
		
		modifier = Primitive.Modifier.NORMAL;
		
		this.op1 = op1;
		this.op2 = op2;
	    addArgument( "op1", op1 );
	    addArgument( "op2", op2 );
		
	}


	//-----------------------------------------------------
	
	public final R16 op1;

	
	/**
	 * Unlike the immediate form, the source here is also a register, so action reads it through
	 * access with the PE and temporaries.
	 */
	public final R16 op2;

	
	//-----------------------------------------------------
	
	@Override
	public void init( TemporaryVariables tempVars )
	{
		// Only casts tempVars; it is called at the start of syntax, image and action.
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
	}
	
	/**
	 * Places op2's text before op1's, so the register that receives the sum is printed last.
	 */
	public String syntax( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
		init( tempVars );
		return String.format("adc %s, %s", 
		
			op2.text( vars__ ),
		
			op1.text( vars__ ));
	}

	/**
	 * Builds the encoding from a fixed 10-character prefix followed by op1's image and then op2's
	 * image.
	 */
	@Override
	public String image( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
		init( tempVars );
		return String.format("0001001111%s%s", 
		
			op1.image( vars__ ),
		
			op2.image( vars__ ));
	}

	public void action( ProcessingElement procElem, TemporaryVariables tempVars )
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;
		init( tempVars );
		// CF is zero-extended to WORD and added to op2, while op1 is only added to a WORD zero.
		// For example, op1 = 0x0003, op2 = 0x0004 and CF = 1 give add_proc_word the values 0x0003
		// and 0x0005.
		new add_proc_word(
			              new Immediate(
			                op1.access( pe__, vars__ ).load(  ).add(Data.valueOf(TypeDefs.WORD, 0)) ), 
			              new Immediate( 
			                op2.access( pe__, vars__ ).load(  ).add(Data.zeroExtend(TypeDefs.WORD,  
			                     pe__.CF.access(  ).load(  ) ))) 
     ).execute( pe__, vars__ );
		
		
			// Must run after execute: it takes bits 15 to 0 of tmpw_res, where add_proc_word left
			// the sum, and writes them into op1.
			op1.access( pe__, vars__ )
				.store( vars__.tmpw_res.access() .
					bitField( 15, 0 ) .
					load(  ) );
		
		
			// Records 2 as the instruction image size once the result is in place.
			vars__.instruction_image_size.access( ).store(Data.valueOf(TypeDefs.SIZE, 2));
	}

	//-----------------------------------------------------
	
    private static final class Info extends IsaPrimitiveInfoAnd 
    {
        /**
         * Both arguments are declared as R16.INFO, matching the two constructor parameters.
         */
        Info()
        {
            super( IsaPrimitiveKind.OP, "adc_r16r16", adc_r16r16.class, null );
            
		    addArgument( "op1", R16.INFO );
		    addArgument( "op2", R16.INFO );
            
            
            addShortcut( 
                new Info_instruction( ), 
                new String[] {  
                    
                    "#root"
                } );
        }
        
        /**
         * A map entry that is not an R16 makes the cast throw ClassCastException.
         */
        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
        	
            R16 op1 = ( R16 )getArgument( "op1", args );
            
    
            R16 op2 = ( R16 )getArgument( "op2", args );
            
            return new adc_r16r16( 
                      		op1 
                      		,
                      		op2 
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
            super( IsaPrimitiveKind.OP, "adc_r16r16", instruction.class, null );
            
		    addArgument( "op1", R16.INFO );
		    addArgument( "op2", R16.INFO );
            
            
        }

        /**
         * Builds the same adc_r16r16 as Info.create and wraps it in an instruction, as the "#root"
         * shortcut requires.
         */
        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
        
            R16 op1 = ( R16 )getArgument( "op1", args );
            
    
            R16 op2 = ( R16 )getArgument( "op2", args );
            
            return new instruction( new adc_r16r16( 
            		          		op1 
            		          		,
            		          		op2 
            		         )
            	);
        }
    }

    //-----------------------------------------------------

	public void decode( TemporaryVariables tempVars )
	{
		// Only casts tempVars; there is no decoding step.
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
		
	}
	
};
