/*
 * Models a 16-bit add-with-carry of an immediate into a register. action passes the register value
 * and the immediate plus the carry flag to add_proc_word. It then copies the low 16 bits that
 * add_proc_word leaves in tmpw_res back into op1 and records an image size of 4. syntax and image
 * render the operands as assembler text and as a bit string after a fixed prefix. Info rebuilds
 * the operation from named arguments, and its "#root" shortcut returns the operation wrapped in an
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
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

//-----------------------------------------------------
public final class adc_r16i16 extends IsaPrimitive
{

	
    
	/**
	 * Operands are kept as final fields and registered as "op1" and "op2", the keys that both
	 * descriptors read back.
	 */
	public adc_r16i16(R16 op1, IMM16 op2)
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

	
	public final IMM16 op2;

	
	//-----------------------------------------------------
	
	@Override
	public void init( TemporaryVariables tempVars )
	{
		// Only casts tempVars; syntax, image and action each call it first, so any setup added
		// here runs before each of them.
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
	}
	
	/**
	 * Prints op2 before op1, so the immediate's text comes first and the destination register's
	 * text comes last.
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
	 * Appends op1's image and then op2's image to a fixed 13-character prefix; this operand order
	 * is the reverse of the order in syntax.
	 */
	@Override
	public String image( TemporaryVariables tempVars )
	{
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
		init( tempVars );
		return String.format("1000000111010%s%s", 
		
			op1.image( vars__ ),
		
			op2.image( vars__ ));
	}

	public void action( ProcessingElement procElem, TemporaryVariables tempVars )
	{
		final PE pe__ = (PE)procElem;
		final TempVars vars__ = (TempVars)tempVars;
		init( tempVars );
		// Folds the carry in before the add: CF is zero-extended to WORD and added to op2, while
		// op1 is only added to a WORD zero. With op1 = 0x0001, op2 = 0x00FF and CF = 1,
		// add_proc_word receives 0x0001 and 0x0100.
		new add_proc_word(
			              new Immediate(
			                op1.access( pe__, vars__ ).load(  ).add(Data.valueOf(TypeDefs.WORD, 0)) ), 
			              new Immediate( 
			                op2.access( pe__, vars__ ).load(  ).add(Data.zeroExtend(TypeDefs.WORD,  
			                     pe__.CF.access(  ).load(  ) ))) 
     ).execute( pe__, vars__ );
		
		
			// Must come after execute, because it reads the sum that add_proc_word left in
			// tmpw_res; only bits 15 to 0 are copied into op1.
			op1.access( pe__, vars__ )
				.store( vars__.tmpw_res.access() .
					bitField( 15, 0 ) .
					load(  ) );
		
		
			// Records 4 as the instruction image size, written only after op1 has been updated.
			vars__.instruction_image_size.access( ).store(Data.valueOf(TypeDefs.SIZE, 4));
	}

	//-----------------------------------------------------
	
    private static final class Info extends IsaPrimitiveInfoAnd 
    {
        /**
         * Argument types R16.INFO and IMM16.INFO match the constructor parameters, so the casts in
         * create agree with what is registered here.
         */
        Info()
        {
            super( IsaPrimitiveKind.OP, "adc_r16i16", adc_r16i16.class, null );
            
		    addArgument( "op1", R16.INFO );
		    addArgument( "op2", IMM16.INFO );
            
            
            addShortcut( 
                new Info_instruction( ), 
                new String[] {  
                    
                    "#root"
                } );
        }
        
        /**
         * Looks up each operand by name and casts it, so an entry of another type throws
         * ClassCastException.
         */
        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
        	
            R16 op1 = ( R16 )getArgument( "op1", args );
            
    
            IMM16 op2 = ( IMM16 )getArgument( "op2", args );
            
            return new adc_r16i16( 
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
            super( IsaPrimitiveKind.OP, "adc_r16i16", instruction.class, null );
            
		    addArgument( "op1", R16.INFO );
		    addArgument( "op2", IMM16.INFO );
            
            
        }

        /**
         * Same construction as Info.create, but the result is wrapped in an instruction for the
         * "#root" shortcut.
         */
        public IsaPrimitive create( Map<String, IsaPrimitive> args )
        {
        
            R16 op1 = ( R16 )getArgument( "op1", args );
            
    
            IMM16 op2 = ( IMM16 )getArgument( "op2", args );
            
            return new instruction( new adc_r16i16( 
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
		// Only casts tempVars; no decoding happens here.
		final PE pe__ = null;
		final TempVars vars__ = (TempVars)tempVars;
		
	}
	
};
