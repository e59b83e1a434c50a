/*
 * Binds an operand addressing mode to the CCSIDR_EL1 location of the PE, typed TypeDefs.DWORD
 * through Info. init loads five constant selector fields into the shared TempVars. syntax, image
 * and action each call init first, so the fields they read hold this mode's values rather than
 * those of whichever primitive ran last. syntax yields a fixed name and image prints all five
 * fields. access runs no init and returns the annotated location, so operand reads and writes go
 * to pe.CCSIDR_EL1.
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

/* Specification of instruction operand addressing mode */
public final class MCCSIDR_EL1 extends IsaPrimitive {
	
	public static final String NAME = "MCCSIDR_EL1";
	
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.MODE, NAME, MCCSIDR_EL1.class, TypeDefs.DWORD);
		}
		
		/**
		 * The argument map is ignored, and every call returns a new instance.
		 */
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {  
    
			return new MCCSIDR_EL1();
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	@Override
	public void init(TemporaryVariables tmps) {
		final PE DUMMY = null;
		TempVars tv = (TempVars)tmps;
		
		// These stores replace any values another primitive left in the shared fields. The values
		// 1, 0, 0, 0 fit the 3-bit and 4-bit CARD widths.
		tv.low_op0.access().store(Data.valueOf(TypeDefs.BIT,1)); //1
		tv.sys_op1.access().store(Data.valueOf(Type.CARD(3),1)); //1
		tv.sys_crn.access().store(Data.valueOf(Type.CARD(4),0)); //0
		tv.sys_crm.access().store(Data.valueOf(Type.CARD(4),0)); //0
		tv.sys_op2.access().store(Data.valueOf(Type.CARD(3),0)); //0
	}
	
	public String syntax(TemporaryVariables tmps) {
		final PE DUMMY = null;
		TempVars tv = (TempVars)tmps;
		init(tv);

		return String.format("CCSIDR_EL1");
	}
	
	public String image(TemporaryVariables tmps) {
		final PE DUMMY = null;
		TempVars tv = (TempVars)tmps;
		init(tv);
		
			// The widths pad each field on the left with spaces, giving at least 1+3+4+4+3 = 15
			// characters. A longer string is kept whole, so the fields stay at fixed offsets only
			// while each one fits its width.
			return String.format(
					"%1s"
					+"%3s"
					+"%4s"
					+"%4s"
					+"%3s"
					,

					tv.low_op0.access().load().toString(),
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
	
	public Location access(ProcessingElement pe_, TemporaryVariables tmps) {
		PE pe = (PE)pe_;
		TempVars tv = (TempVars)tmps;
		
		// Unlike the other methods, access does not run init; it hands the PE's own CCSIDR_EL1
		// location and tv to annotate and returns the result.
		return annotate(pe.CCSIDR_EL1.access(), tv);
	}
}
