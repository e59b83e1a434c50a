/*
 * Models the CPACR_EL12 system-register operand for ARMv8 instructions. init writes its op0, op1,
 * CRn, CRm and op2 selector fields into the shared TempVars. syntax and image render the mode as
 * assembly text and as a field string. access returns the processing element's CPACR_EL1 location.
 * Each method that needs the fields calls init first, because the same TempVars fields are
 * overwritten by whichever mode was initialised last.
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

public final class MCPACR_EL12 extends IsaPrimitive 
{
	public static final String NAME = "MCPACR_EL12";
	
	/**
	 * Descriptor through which the mode is registered and built; it declares the mode's value type
	 * as TypeDefs.DWORD.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
		Info() 
		{
			super(IsaPrimitiveKind.MODE, NAME, MCPACR_EL12.class, TypeDefs.DWORD);
	  	}
		
		/**
		 * The mode has no operands, so the argument map is ignored and each call returns a new
		 * instance.
		 */
		public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) 
		{
			return new MCPACR_EL12();
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	@Override
    public void init(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

/* op0  op1  CRn  CRm  op2   rt   Description                             */
/* 11   101  0001 0000  010   CPACR_EL12  Coproc. Access Control Register.*/
		vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		// The table's op1 of binary 101 is stored as decimal 5, which fits the three-bit field;
		// CRn 0001, CRm 0000 and op2 010 become 1, 0 and 2.
		vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 5));
		vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
		vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
		vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
    }

	public String syntax(final TemporaryVariables tempVars) 
	{
		final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        // init runs even though the text is fixed, so the shared fields still hold this mode's
        // encoding afterwards.
        this.init(vars);
		return String.format("CPACR_EL12");
	}

	@Override
	public String image( final TemporaryVariables tempVars) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        this.init(vars);
        
     
        // Fields are right-aligned with spaces to at least 1, 3, 4, 4 and 3 characters, 15 in all;
        // longer strings are not cut.
        return String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), 
        		vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), 
        		vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());
	}
	
	public void action( final ProcessingElement processingElement, final TemporaryVariables tempVars ) 
	{
        final PE pe = (PE) processingElement;
        final TempVars vars = (TempVars) tempVars;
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

		// The casts throw ClassCastException unless the ARMv8 PE and TempVars are passed; the
		// location returned is pe's CPACR_EL1, annotated with vars.
		return annotate(pe.CPACR_EL1.access(), vars);
	}
}
