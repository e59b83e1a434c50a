/*
 * Defines the MODE operand for SPSR_EL1 with no arguments and the SPSR_EL_gen value type. init
 * writes op0 1, op1 0, CRn 4, CRm 0 and op2 0 into the shared TempVars. syntax, image and action
 * each invoke init first, because those temporaries hold whatever the last operand stored. syntax
 * gives the fixed name, image prints the five fields at widths 1, 3, 4, 4 and 3, and access
 * returns the PE's SPSR_EL1 location wrapped by annotate.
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

public final class MSPSR_EL1 extends IsaPrimitive {
	public final static String NAME = "MSPSR_EL1";
	  
	  private final static class Info extends IsaPrimitiveInfoAnd {
	    Info() {
	      // The value type is SPSR_EL_gen rather than DWORD or SCTLRx, which sets the data type
	      // the model associates with the register.
	      super(IsaPrimitiveKind.MODE, NAME, MSPSR_EL1.class, TypeDefs.SPSR_EL_gen);
	    }

	    @Override
	    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
	    	return new MSPSR_EL1();
	    }
	  }

	  public final static IsaPrimitiveInfoAnd INFO = new Info();

	  /* Methods */

	  public void init(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;
		
		temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
		// CRn 4 is the field that separates this encoding from the SCTLR_EL1 operand, which has
		// the same op0, op1, CRm and op2 with CRn 1.
		temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 4));
		temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
		temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
	  }
	  
	  
	  public String syntax(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;

		init(temp);
		// The text contains no format specifiers, so String.format returns it unchanged.
		return String.format("SPSR_EL1");
	  }

	  public String image(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;

		init(temp);
		return String.format("%1s%3s%4s%4s%3s", temp.low_op0.access().load().toString(), temp.sys_op1.access().load().toString(), temp.sys_crn.access().load().toString(),
				                         temp.sys_crm.access().load().toString(), temp.sys_op2.access().load().toString());
	  }

	  public void action(ProcessingElement procElement, TemporaryVariables _temp) {
		final PE pe = (PE) procElement;
		final TempVars temp = (TempVars) _temp;
		
		init(temp);	
	  }

	  public void decode(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;

	  }
	  
	  public Location access(ProcessingElement procElement, TemporaryVariables _temp) {
		final PE pe = (PE) procElement;
		final TempVars temp = (TempVars) _temp;

		
	    // Reads and writes on this operand go to the PE's SPSR_EL1 storage through the location
	    // that annotate returns.
	    return annotate(pe.SPSR_EL1.access(), temp);
	  }
}
