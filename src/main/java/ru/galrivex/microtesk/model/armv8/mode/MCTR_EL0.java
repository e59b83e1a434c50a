/*
 * Models the CTR_EL0 system-register operand. init stores its op0, op1, CRn, CRm and op2 selector
 * values in the shared TempVars, syntax returns the register name, and image renders those fields
 * as padded text. access returns the processing element's CTR_EL0 location. Every mode overwrites
 * the same TempVars fields, so syntax, image and action each call init before relying on them.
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

public final class MCTR_EL0 extends IsaPrimitive 
{
	public static final String NAME = "MCTR_EL0";
	
	/**
	 * Descriptor that registers the mode with TypeDefs.DWORD as its value type.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
		Info() 
		{
			super(IsaPrimitiveKind.MODE, NAME, MCTR_EL0.class, TypeDefs.DWORD);
	  	}
		
		/**
		 * No operands exist, so the arguments map is unused and every call gives a new instance.
		 */
		public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) 
		{
			return new MCTR_EL0();
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	@Override
    public void init(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

/* sys_op0  sys_op1  sys_crn  sys_crm  sys_op2    Description                */
/*    3       011       0        0        001     Cache Type Register.       */
		vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		// The table's op1 of 011 is stored as 3 and op2 001 as 1; CRn and CRm are zero.
		vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
		vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0));
		vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
		vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
    }

	public String syntax(final TemporaryVariables tempVars) 
	{
		final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        // init runs before the fixed name is returned so the shared fields reflect this mode.
        this.init(vars);
		return String.format("CTR_EL0");
	}

	@Override
	public String image( final TemporaryVariables tempVars) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        this.init(vars);
        
        // Each field is right-aligned with spaces to at least 1, 3, 4, 4 and 3 characters, a
        // 15-character minimum, with no truncation.
        return String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), 
        		vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), 
        		vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());
	}
	
	public void action( final ProcessingElement processingElement, final TemporaryVariables tempVars ) 
	{
        final PE pe = (PE) processingElement;
        final TempVars vars = (TempVars) tempVars;
        // Only the selector fields in vars are refreshed; pe's registers stay as they were.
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

		// The casts throw ClassCastException for other types; the result is pe's CTR_EL0 location,
		// annotated with vars.
		return annotate(pe.CTR_EL0.access(), vars);
	}
}
