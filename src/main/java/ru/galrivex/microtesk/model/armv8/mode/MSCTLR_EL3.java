/*
 * Represents the SCTLR_EL3 system register as an argument-free MODE operand. Its encoding shares
 * op1 6 and CRn 1 with the SCR_EL3 operand but uses CRm 0 instead of 1. Each call to syntax, image
 * or action first re-stores these constants into the TempVars it is given, because the other
 * register operands overwrite the same fields. access returns the PE's SCTLR_EL3 location wrapped
 * by annotate. The value type is SCTLRx, as for the other SCTLR operands.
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

public final class MSCTLR_EL3 extends IsaPrimitive {
	public final static String NAME = "MSCTLR_EL3";
	  
	  private final static class Info extends IsaPrimitiveInfoAnd {
	    Info() {
	      super(IsaPrimitiveKind.MODE, NAME, MSCTLR_EL3.class, TypeDefs.SCTLRx);
	    }

	    @Override
	    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
	    	return new MSCTLR_EL3();
	    }
	  }

	  /**
	   * INFO is built once when the class loads, and the model creates instances through its
	   * create method.
	   */
	  public final static IsaPrimitiveInfoAnd INFO = new Info();

	  /* Methods */

	  public void init(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;
		
		temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
		temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
		temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
		temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
	  }
	  
	  
	  public String syntax(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;

		init(temp);
		// Always returns the same text, whatever the temporaries hold.
		return String.format("SCTLR_EL3");
	  }

	  public String image(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;

		init(temp);
		// The five loads read back what init has just stored, in the order low_op0, sys_op1,
		// sys_crn, sys_crm, sys_op2, and the minimum widths match each field's bit width.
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

	    return annotate(pe.SCTLR_EL3.access(), temp);
	  }

}
