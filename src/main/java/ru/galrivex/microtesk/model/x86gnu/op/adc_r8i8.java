/*
 * Models an 8-bit add-with-carry of an immediate into a byte register. action adds the carry flag
 * to the immediate, passes both values to add_proc_byte, copies the low 8 bits of tmpb_res back
 * into op1, and then records an image size of 3. syntax and image format the operands as assembler
 * text and as a bit string after a fixed prefix. Info rebuilds the operation from named arguments,
 * and its "#root" shortcut returns the operation wrapped in an instruction.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM8;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

//-----------------------------------------------------
public final class adc_r8i8 extends IsaPrimitive
{

	
    
	/**
	 * Keeps the operands as final fields and registers them as "op1" and "op2" for the
	 * descriptors' create methods.
	 */
	public adc_r8i8(R8 op1, IMM8 op2)
	{
		
		super();
		
		modifier = Primitive.Modifier.NORMAL;
		
		this.op1 = op1;
		this.op2 = op2;
	    addArgument( "op1", op1 );
	    addArgument( "op2", op2 );
		
	}


	//-----------------------------------------------------
	
	public final R8 op1;

	
	/**
	 * Registered with IMM8.INFO; action reads its value through access with the PE and
	 * temporaries, just as it reads the register.
	 */
	public final IMM8 op2;

	
	//-----------------------------------------------------
	
	@Override
	public void init( TemporaryVariables tempVars )
	{
		// Only casts tempVars; each of syntax, image and action calls it before doing its own
		// work.
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
	}
	
	/**
	 * Prints the immediate's text first and the destination register's text second.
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
	 * Joins a fixed 13-character prefix with op1's image and then op2's image, the reverse of the
	 * order in syntax.
	 */
	@Override
	public String image( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
		init( tempVars );
		return String.format("1000000011010%s%s", 
		
			op1.image( vars__ ),
		
			op2.image( vars__ ));
	}

	public void action( ProcessingElement procElem, TemporaryVariables tempVars )
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;
		init( tempVars );
		// op1 is added to a zero of Type.CARD(8), and op2 is added to CF zero-extended to BYTE.
		// With op1 = 0x10, op2 = 0x0F and CF = 1, add_proc_byte receives 0x10 and 0x10.
		new add_proc_byte(
			              new Immediate(
			                op1.access( pe__, vars__ ).load(  ).add(Data.valueOf(Type.CARD( 8 ), 0)) ), 
			              new Immediate( 
			                op2.access( pe__, vars__ ).load(  ).add(Data.zeroExtend(TypeDefs.BYTE,  
			                     pe__.CF.access(  ).load(  ) ))) 
     ).execute( pe__, vars__ );
		
		
			// Reads the sum from tmpb_res, which add_proc_byte has just filled, so it must follow
			// execute; only bits 7 to 0 go into op1.
			op1.access( pe__, vars__ )
				.store( vars__.tmpb_res.access() .
					bitField( 7, 0 ) .
					load(  ) );
		
		
			// Records 3 as the instruction image size after op1 has been written.
			vars__.instruction_image_size.access( ).store(Data.valueOf(TypeDefs.SIZE, 3));
	}

	//-----------------------------------------------------
	
    private static final class Info extends IsaPrimitiveInfoAnd 
    {
        Info()
        {
            // Names the OP "adc_r8i8" and declares R8.INFO and IMM8.INFO to match the constructor.
            super( IsaPrimitiveKind.OP, "adc_r8i8", adc_r8i8.class, null );
            
		    addArgument( "op1", R8.INFO );
		    addArgument( "op2", IMM8.INFO );
            
            
            addShortcut( 
                new Info_instruction( ), 
                new String[] {  
                    
                    "#root"
                } );
        }
        
        /**
         * Each named argument is cast to its parameter type; a mismatched entry throws
         * ClassCastException.
         */
        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
        	
            R8 op1 = ( R8 )getArgument( "op1", args );
            
    
            IMM8 op2 = ( IMM8 )getArgument( "op2", args );
            
            return new adc_r8i8( 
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
            super( IsaPrimitiveKind.OP, "adc_r8i8", instruction.class, null );
            
		    addArgument( "op1", R8.INFO );
		    addArgument( "op2", IMM8.INFO );
            
            
        }

        /**
         * Wraps a new adc_r8i8 in an instruction; this is the object returned through the "#root"
         * shortcut.
         */
        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
        
            R8 op1 = ( R8 )getArgument( "op1", args );
            
    
            IMM8 op2 = ( IMM8 )getArgument( "op2", args );
            
            return new instruction( new adc_r8i8( 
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
		// Only casts tempVars; nothing is decoded.
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
		
	}
	
};
