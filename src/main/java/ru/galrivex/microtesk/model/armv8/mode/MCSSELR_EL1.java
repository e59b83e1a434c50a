/*
 * Models the CSSELR_EL1 system-register operand. init puts its op0, op1, CRn, CRm and op2 selector
 * values into the shared TempVars, and syntax and image produce assembly text and a field string
 * from the mode. access returns the processing element's CSSELR_EL1 location. The TempVars fields
 * are shared with other modes and overwritten by each init, so syntax, image and action call init
 * before use.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class MCSSELR_EL1 extends IsaPrimitive 
{
	public static final String NAME = "MCSSELR_EL1";
	
	/**
	 * Descriptor that registers the mode with TypeDefs.DWORD as its value type.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
		Info() 
		{
			super(IsaPrimitiveKind.MODE, NAME, MCSSELR_EL1.class, TypeDefs.DWORD);
	  	}
		
		/**
		 * The mode takes no operands, so arguments is not read and a new instance is returned
		 * every time.
		 */
		public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) 
		{
			return new MCSSELR_EL1();
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	@Override
    public void init(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

/* sys_op0  sys_op1  sys_crn  sys_crm  sys_op2    Description                */
/*    3       010       0        0        000     Cache Size Selection Register.*/
		vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		// The table's op1 of 010 becomes 2 in the three-bit field; CRn, CRm and op2 are all zero.
		vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 2));
		vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0));
		vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
		vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));

    }

	public String syntax(final TemporaryVariables tempVars) 
	{
		final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        // init is called even though the name is fixed, so the shared fields are left holding this
        // mode's encoding.
        this.init(vars);
		return String.format("CSSELR_EL1");
	}

	@Override
	public String image( final TemporaryVariables tempVars) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        this.init(vars);
        
        // Fields are padded on the left with spaces to at least 1, 3, 4, 4 and 3 characters, 15 in
        // total, and a longer value is kept whole.
        return String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), 
        		vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), 
        		vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());
	}
	
	public void action( final ProcessingElement processingElement, final TemporaryVariables tempVars ) 
	{
        final PE pe = (PE) processingElement;
        final TempVars vars = (TempVars) tempVars;
        // Only the selector fields in vars are written; the processing element's registers are not
        // touched.
        this.init(vars);
	}

	public void decode( final TemporaryVariables tempVars ) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
	}
	
	@Override
	public Location access(final ProcessingElement processingElement, final TemporaryVariables tempVars) 
	{
        final PE pe = (PE) processingElement;
        final TempVars vars = (TempVars) tempVars;

		// The casts throw ClassCastException unless the ARMv8 PE and TempVars are given; pe's
		// CSSELR_EL1 location is returned, annotated with vars.
		return annotate(pe.CSSELR_EL1.access(), vars);
	}
}
