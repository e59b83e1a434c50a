/*
 * Describes a fixed operand addressing mode that has no value of its own: Info registers it as a
 * MODE with a null type, and create ignores its argument map. Before doing anything else, syntax,
 * image and action call init, which writes five constant fields into the shared TempVars. syntax
 * then returns a fixed name, and image prints four of those fields back. Other modes write the
 * same TempVars fields, so their values belong to this mode only until the next primitive's init
 * runs.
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
public final class MASIDE1IS extends IsaPrimitive {
	
	public static final String NAME = "MASIDE1IS";
	
	private static final class Info extends IsaPrimitiveInfoAnd {
		Info() {
			// The null last argument gives this mode no value type, and the class defines no
			// access method.
			super(IsaPrimitiveKind.MODE, NAME, MASIDE1IS.class, null);
		}
		
		@Override
		public IsaPrimitive create(Map<String, IsaPrimitive> args) {  
    
			return new MASIDE1IS();
		}
	}

	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	@Override
	public void init(TemporaryVariables tmps) {
		final PE DUMMY = null;
		TempVars tv = (TempVars)tmps;
		
		// Each store overwrites what an earlier primitive left. A CARD(3) field holds 0 to 7 and a
		// CARD(4) field holds 0 to 15, so 8 and 3 fit in sys_crn and sys_crm.
		tv.low_op0.access().store(Data.valueOf(TypeDefs.BIT,1)); //1
		tv.sys_op1.access().store(Data.valueOf(Type.CARD(3),0)); //0
		tv.sys_crn.access().store(Data.valueOf(Type.CARD(4),8)); //8
		tv.sys_crm.access().store(Data.valueOf(Type.CARD(4),3)); //3
		tv.sys_op2.access().store(Data.valueOf(Type.CARD(3),2)); //2
	}
	
	public String syntax(TemporaryVariables tmps) {
		final PE DUMMY = null;
		TempVars tv = (TempVars)tmps;
		init(tv);

		return String.format("ASIDE1IS");
	}
	
	public String image(TemporaryVariables tmps) {
		final PE DUMMY = null;
		TempVars tv = (TempVars)tmps;
		init(tv);
		
			// Each %Ns pads its string on the left with spaces to at least N characters and never
			// truncates, so the result is at least 3+4+4+3 = 14 characters; low_op0 is set by init
			// but is not printed.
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
