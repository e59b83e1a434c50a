/*
 * Models the CPTR_EL2 system-register operand. init loads its op0, op1, CRn, CRm and op2 selector
 * fields into the shared TempVars, and syntax and image turn the mode into assembly text and a
 * field string. access returns the processing element's CPTR_EL2 location. Because other modes
 * overwrite the same TempVars fields, syntax, image and action each call init before relying on
 * them.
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

public final class MCPTR_EL2 extends IsaPrimitive 
{
	public static final String NAME = "MCPTR_EL2";
	
	/**
	 * Registers the mode under NAME with TypeDefs.DWORD as its value type.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
		Info() 
		{
			super(IsaPrimitiveKind.MODE, NAME, MCPTR_EL2.class, TypeDefs.DWORD);
	  	}
		
		/**
		 * No operands exist, so the arguments map is unused and a fresh MCPTR_EL2 comes back on
		 * each call.
		 */
		public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) 
		{
			return new MCPTR_EL2();
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	@Override
    public void init(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

/* op0  op1  CRn CRm op2  rt                Description               */
/* 11   100  0001 0001  010  CPTR_EL2  Architectural Feature Trap Register.*/
		vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		// op1 binary 100 from the table is stored as 4 in the three-bit field; CRn and CRm 0001
		// are both 1, and op2 010 is 2.
		vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
		vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
		vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1));
		vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
    }

	public String syntax(final TemporaryVariables tempVars) 
	{
		final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        // Calling init keeps the shared fields consistent with this mode even when only the name
        // is printed.
        this.init(vars);
		return String.format("CPTR_EL2");
	}

	@Override
	public String image( final TemporaryVariables tempVars) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        this.init(vars);
        
     
        // The padding widths 1, 3, 4, 4 and 3 give at least 15 characters, with each field
        // right-aligned with spaces and never truncated.
        return String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), 
        		vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), 
        		vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());
	}
	
	public void action( final ProcessingElement processingElement, final TemporaryVariables tempVars ) 
	{
        final PE pe = (PE) processingElement;
        final TempVars vars = (TempVars) tempVars;
        // action changes only the selector fields in vars and leaves the registers of pe
        // untouched.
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

		// The casts fail with ClassCastException for any other ProcessingElement or
		// TemporaryVariables; the result is pe's CPTR_EL2 location, annotated with vars.
		return annotate(pe.CPTR_EL2.access(), vars);
	}
}
