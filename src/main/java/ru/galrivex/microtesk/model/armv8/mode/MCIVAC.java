/*
 * Describes a fixed operand addressing mode that holds no value: Info registers it as a MODE with
 * a null type, and create ignores the argument map. syntax, image and action all call init before
 * anything else, writing five constants into TempVars fields that other modes also use. syntax
 * returns a constant name, and image reads four of the just-written fields back as padded text.
 * The stored values stay valid only until another primitive's init overwrites them.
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

/* Specification of instruction operand addressing mode */
public final class MCIVAC extends IsaPrimitive {
	
	public static final String NAME = "MCIVAC";
	
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.MODE, NAME, MCIVAC.class, null);
		}
		
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {  
    
			return new MCIVAC();
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	@Override
	public void init(TemporaryVariables tmps) {
		final PE DUMMY = null;
		TempVars tv = (TempVars)tmps;
		
		// sys_op1 takes 3 here, within the 0 to 7 range of CARD(3); sys_crm takes 14, within the 0
		// to 15 range of CARD(4).
		tv.low_op0.access().store(Data.valueOf(TypeDefs.BIT,1)); //1
		tv.sys_op1.access().store(Data.valueOf(Type.CARD(3),3)); //3
		tv.sys_crn.access().store(Data.valueOf(Type.CARD(4),7)); //7
		tv.sys_crm.access().store(Data.valueOf(Type.CARD(4),14)); //14
		tv.sys_op2.access().store(Data.valueOf(Type.CARD(3),1)); //1
	}
	
	public String syntax(TemporaryVariables tmps) {
		final PE DUMMY = null;
		TempVars tv = (TempVars)tmps;
		init(tv);

		return String.format("CIVAC");
	}
	
	public String image(TemporaryVariables tmps) {
		final PE DUMMY = null;
		TempVars tv = (TempVars)tmps;
		init(tv);
		
			// Each %Ns pads on the left to N characters and never cuts, giving at least 14
			// characters in total. The low_op0 field set in init is not included.
			return String.format(
					"%3s"
					+"%4s"
					+"%4s"
					+"%3s"
					,

					tv.sys_op1.access().load().toString(),
					tv.sys_crn.access().load().toString(),
					tv.sys_crm.access().load().toString(),
					tv.sys_op2.access().load().toString());
			
	}
	
	public void action(ProcessingElement pe_, TemporaryVariables tmps) {
		PE pe = (PE)pe_;
		TempVars tv = (TempVars)tmps;
		init(tv);
		
				
	}
	
	public void decode(TemporaryVariables tmps) {
		final PE DUMMY = null;
		TempVars tv = (TempVars)tmps;

			
	}
}
