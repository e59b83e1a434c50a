/*
 * Builds a MODE operand with no arguments that stores the encoding constants for the name
 * SCTLR_EL12 and renders them as text. Its op1 value of 5 sets it apart from the EL1, EL2 and EL3
 * SCTLR operands, which share CRn 1 and CRm 0 but use op1 0, 4 and 6. image must read the fields
 * only after init, because all these operands write the same TempVars. syntax, image and action
 * run init themselves to meet that rule.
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

public final class MSCTLR_EL12 extends IsaPrimitive {
	public final static String NAME = "MSCTLR_EL12";
	  private final static class Info extends IsaPrimitiveInfoAnd {
	    Info() {
	      super(IsaPrimitiveKind.MODE, NAME, MSCTLR_EL12.class, TypeDefs.SCTLRx);
	    }

	    @Override
	    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
	    	return new MSCTLR_EL12();
	    }
	  }

	  public final static IsaPrimitiveInfoAnd INFO = new Info();

	  /* Methods */

	  public void init(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;
		
		// low_op0 is a single BIT, so 1 is the only non-zero value it can hold.
		temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 5));
		temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
		temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
		temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
	  }
	  
	  
	  public String syntax(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;

		init(temp);
		// String.format with no arguments returns the text unchanged here because the text
		// contains no percent sign.
		return String.format("SCTLR_EL12");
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

	  /**
	   * Returns the processing element's register location, passed through annotate together with
	   * the current temporaries.
	   */
	  public Location access(ProcessingElement procElement, TemporaryVariables _temp) {
		final PE pe = (PE) procElement;
		final TempVars temp = (TempVars) _temp;

	    return annotate(pe.SCTLR_EL1.access(), temp);
	  }
	  

}
