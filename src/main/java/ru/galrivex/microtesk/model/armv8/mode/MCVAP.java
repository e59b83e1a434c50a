/*
 * Models the CVAP operand. init stores fixed selector values in the shared TempVars: op1, CRn, CRm
 * and op2, plus a one-bit op0. syntax returns CVAP, and image renders the stored fields other than
 * op0 as padded text. Info types the mode as null, and no access method is defined, so the mode
 * supplies only text and an encoding. Each method calls init first because the same TempVars
 * fields are overwritten by other modes.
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

public final class MCVAP extends IsaPrimitive 
{
	public static final String NAME = "MCVAP";
	
	/**
	 * Descriptor registering the mode under NAME with a null value type.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
		Info() 
		{
			super(IsaPrimitiveKind.MODE, NAME, MCVAP.class, null);
	  	}
		
		/**
		 * The mode takes no operands, so arguments is not read and each call builds a new MCVAP.
		 */
		public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) 
		{
			return new MCVAP();
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	@Override
    public void init(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

		vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
		vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 7));
		// CRm 12, like CRn 7, fits the four-bit range 0 to 15; op1 3 and op2 1 fit three bits.
		vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 12));
		vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
    }

	public String syntax(final TemporaryVariables tempVars) 
	{
		final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        // init runs before the constant name is returned, so the shared fields hold this mode's
        // encoding.
        this.init(vars);
		return String.format("CVAP");
	}

	@Override
	public String image( final TemporaryVariables tempVars) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        this.init(vars);
        

        // low_op0 is left out, and the four remaining fields are right-aligned with spaces to at
        // least 3, 4, 4 and 3 characters, 14 in all.
        return String.format("%3s%4s%4s%3s", vars.sys_op1.access().load().toString(), 
        		vars.sys_crn.access().load().toString(), vars.sys_crm.access().load().toString(), 
        		vars.sys_op2.access().load().toString());
	}
	
	public void action( final ProcessingElement processingElement, final TemporaryVariables tempVars ) 
	{
        final PE pe = (PE) processingElement;
        final TempVars vars = (TempVars) tempVars;
        // Only the selector fields in vars change; the processing element's state is not touched.
        this.init(vars);
	}

	public void decode( final TemporaryVariables tempVars ) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
	}
}
