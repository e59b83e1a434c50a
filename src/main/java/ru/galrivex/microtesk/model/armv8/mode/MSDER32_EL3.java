/*
 * Supplies a MODE operand for SDER32_EL3 that takes no arguments and uses the DWORD value type.
 * init fixes op0 1, op1 6, CRn 1, CRm 1 and op2 1 in the shared temporaries. This encoding matches
 * the SCR_EL3 operand in every field except op2. syntax, image and action call init before they
 * read or return anything, so stale values left by another operand never leak into the output.
 * access hands back the processing element's SDER32_EL3 location passed through annotate.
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

public final class MSDER32_EL3 extends IsaPrimitive {
    public final static String NAME = "MSDER32_EL3";
  
	  private final static class Info extends IsaPrimitiveInfoAnd {
		    Info() {
		      // Declares DWORD as the value type, the same as the SCR_EL3 operand and unlike the
		      // SCTLRx type of the SCTLR operands.
		      super(IsaPrimitiveKind.MODE, NAME, MSDER32_EL3.class, TypeDefs.DWORD);
		    }

		    @Override
		    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
		    	return new MSDER32_EL3();
		    }
	  	}

	  public final static IsaPrimitiveInfoAnd INFO = new Info();

	  /* Methods */

	  public void init(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;
		
		temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
		temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
		temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1));
		// op2 is the only field here that differs from the SCR_EL3 operand, 1 against 0, so
		// changing it changes which register the encoding names.
		temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
	  }
	  
	  
	  public String syntax(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;

		init(temp);
		return String.format("SDER32_EL3");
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
		
	    // A cast failure occurs here before any access if the processing element is not a PE.
	    return annotate(pe.SDER32_EL3.access(), temp);
	  }
}
