/*
 * Models the CPTR_EL3 system-register operand. init stores its op0, op1, CRn, CRm and op2 selector
 * values in the shared TempVars, syntax yields the register name, and image renders the stored
 * fields as padded text. access returns the processing element's CPTR_EL3 location. Since every
 * mode writes the same TempVars fields, each method here calls init before it reads them.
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

public final class MCPTR_EL3 extends IsaPrimitive 
{
	public static final String NAME = "MCPTR_EL3";
	
	/**
	 * Registration descriptor for the mode, typed as TypeDefs.DWORD.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
		Info() 
		{
			super(IsaPrimitiveKind.MODE, NAME, MCPTR_EL3.class, TypeDefs.DWORD);
	  	}
		
		/**
		 * The arguments map is ignored because the mode takes no operands; each call creates a new
		 * object.
		 */
		public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) 
		{
			return new MCPTR_EL3();
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	@Override
    public void init(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

/* op0  op1  CRn CRm op2  rt                Description                */
/* 11   110  0001 0001  010  CPTR_EL3  Architectural Feature Trap Register.*/
		vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		// The table's op1 of 110 is stored as decimal 6, within the 0 to 7 range of three bits;
		// CRn and CRm 0001 give 1, and op2 010 gives 2.
		vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
		vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
		vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1));
		vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
    }

	public String syntax(final TemporaryVariables tempVars) 
	{
		final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        // init runs first so the shared fields match this mode, although the name is returned as a
        // constant.
        this.init(vars);
		return String.format("CPTR_EL3");
	}

	@Override
	public String image( final TemporaryVariables tempVars) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        this.init(vars);
        
        // Each loaded field is right-aligned with spaces to at least 1, 3, 4, 4 and 3 characters,
        // giving a minimum of 15 characters.
        return String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), 
        		vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), 
        		vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());
	}
	
	public void action( final ProcessingElement processingElement, final TemporaryVariables tempVars ) 
	{
        final PE pe = (PE) processingElement;
        final TempVars vars = (TempVars) tempVars;
        // action only refreshes the selector fields in vars; pe's registers are left unchanged.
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

		// The casts throw ClassCastException for other implementations; the returned location is
		// pe's CPTR_EL3, annotated with vars.
		return annotate(pe.CPTR_EL3.access(), vars);
	}
}
