/*
 * Models the CVAC operand. init writes fixed selector values into the shared TempVars: op1, CRn,
 * CRm and op2, plus a one-bit op0. syntax returns CVAC, and image formats every stored field
 * except op0. The descriptor gives the mode a null value type, and the class has no access method,
 * so the mode contributes only text and an encoding. Because other modes overwrite the same
 * fields, each method calls init first.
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

public final class MCVAC extends IsaPrimitive 
{
	public static final String NAME = "MCVAC";
	
	/**
	 * Registers the mode under NAME with a null value type.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
		Info() 
		{
			super(IsaPrimitiveKind.MODE, NAME, MCVAC.class, null);
	  	}
		
		/**
		 * The arguments map is ignored because the mode has no operands; a new MCVAC is returned
		 * on each call.
		 */
		public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) 
		{
			return new MCVAC();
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
		// CRn 7 and CRm 10 lie within the four-bit range 0 to 15; op1 3 and op2 1 lie within the
		// three-bit range 0 to 7.
		vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 7));
		vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 10));
		vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
    }

	public String syntax(final TemporaryVariables tempVars) 
	{
		final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        // init runs first so the shared fields match this mode, although the text is fixed.
        this.init(vars);
		return String.format("CVAC");
	}

	@Override
	public String image( final TemporaryVariables tempVars) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        this.init(vars);
        

        // low_op0 is not printed, so the four fields are right-aligned to at least 3, 4, 4 and 3
        // characters, giving a minimum of 14.
        return String.format("%3s%4s%4s%3s", vars.sys_op1.access().load().toString(), 
        		vars.sys_crn.access().load().toString(), vars.sys_crm.access().load().toString(), 
        		vars.sys_op2.access().load().toString());
	}
	
	public void action( final ProcessingElement processingElement, final TemporaryVariables tempVars ) 
	{
        final PE pe = (PE) processingElement;
        final TempVars vars = (TempVars) tempVars;
        // action only rewrites the selector fields in vars and leaves pe unchanged.
        this.init(vars);
	}

	public void decode( final TemporaryVariables tempVars ) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
	}
}
