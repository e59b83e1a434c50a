/*
 * Models the CSW operand. init writes fixed op1, CRn, CRm and op2 selector values, and a one-bit
 * op0 value, into the shared TempVars. syntax returns the text CSW, and image formats the stored
 * op1, CRn, CRm and op2 fields as padded text. Info gives the mode a null value type, and the
 * class defines no access method, so the mode supplies only text and an encoding. Each method
 * calls init before use because other modes overwrite the same fields.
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

public final class MCSW extends IsaPrimitive 
{
	public static final String NAME = "MCSW";
	
	/**
	 * Registers the mode under NAME with a null value type, unlike the DWORD-typed register modes.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
		Info() 
		{
			super(IsaPrimitiveKind.MODE, NAME, MCSW.class, null);
	  	}
		
		/**
		 * Because the mode has no operands, the map is ignored and each call returns a new MCSW.
		 */
		public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) 
		{
			return new MCSW();
		}
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	@Override
    public void init(final TemporaryVariables tempVars)
    {
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

		vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
		// CRn 7 and CRm 10 fit the four-bit fields (0 to 15); op1 0 and op2 2 fit the three-bit
		// fields.
		vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 7));
		vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 10));
		vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
    }

	public String syntax(final TemporaryVariables tempVars) 
	{
		final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        // init runs first so the shared fields match this mode even though the text is constant.
        this.init(vars);
		return String.format("CSW");
	}

	@Override
	public String image( final TemporaryVariables tempVars) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;

        this.init(vars);
        
        // init stores low_op0, but it is left out of this string, which right-aligns four fields
        // to at least 3, 4, 4 and 3 characters, 14 in all.
        return String.format("%3s%4s%4s%3s", vars.sys_op1.access().load().toString(), 
        		vars.sys_crn.access().load().toString(), vars.sys_crm.access().load().toString(), 
        		vars.sys_op2.access().load().toString());
	}
	
	public void action( final ProcessingElement processingElement, final TemporaryVariables tempVars ) 
	{
        final PE pe = (PE) processingElement;
        final TempVars vars = (TempVars) tempVars;
        // action changes only the selector fields in vars and nothing in pe.
        this.init(vars);
	}

	public void decode( final TemporaryVariables tempVars ) 
	{
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
	}
}
