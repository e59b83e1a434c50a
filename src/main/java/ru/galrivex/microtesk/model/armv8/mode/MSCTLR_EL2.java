/*
 * Provides the MODE operand for SCTLR_EL2. It takes no arguments, and its constant encoding fields
 * differ from SCTLR_EL1 only in op1, which is 4 here. init loads those fields into the shared
 * TempVars, and syntax, image and action call it before doing anything else. syntax gives the
 * fixed assembler name, image formats the five fields, and access exposes the PE's SCTLR_EL2
 * storage. Info and INFO let the model create the operand by name with the SCTLRx value type.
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

public final class MSCTLR_EL2 extends IsaPrimitive {
	public static final String NAME = "MSCTLR_EL2";
	  
	  private static final class Info extends IsaPrimitiveInfoAnd {
	    Info() {
	      super(IsaPrimitiveKind.MODE, NAME, MSCTLR_EL2.class, TypeDefs.SCTLRx);
	    }

	    @Override
	    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
	    	return new MSCTLR_EL2();
	    }
	  }

	  public static final IsaPrimitiveInfoAnd INFO = new Info();

	  /* Methods */

	  public void init(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;
		
		temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		// 4 lies within the CARD(3) range 0 to 7. A value above 7 would not fit this 3-bit field.
		temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
		temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
		temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
		temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
	  }
	  
	  
	  public String syntax(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;

		init(temp);
		return String.format("SCTLR_EL2");
	  }

	  public String image(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;

		init(temp);
		return String.format("%1s%3s%4s%4s%3s", temp.low_op0.access().load().toString(), temp.sys_op1.access().load().toString(), temp.sys_crn.access().load().toString(),
				                         temp.sys_crm.access().load().toString(), temp.sys_op2.access().load().toString());
	  }

	  /**
	   * action only re-stores the encoding constants into the temporaries and changes no register
	   * of the processing element.
	   */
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
	   * Reads and writes reach the PE's SCTLR_EL2 storage through this location. The cast to PE
	   * throws ClassCastException if a different ProcessingElement type is passed.
	   */
	  public Location access(ProcessingElement procElement, TemporaryVariables _temp) {
		final PE pe = (PE) procElement;
		final TempVars temp = (TempVars) _temp;

	    return annotate(pe.SCTLR_EL2.access(), temp);
	  }
}
