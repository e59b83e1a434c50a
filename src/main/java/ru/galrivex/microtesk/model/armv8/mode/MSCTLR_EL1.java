/*
 * Defines the argument-free MODE operand for SCTLR_EL1. init writes its encoding fields into the
 * temporaries, syntax and image render it as assembler text and as field text, and access returns
 * the PE's SCTLR_EL1 location wrapped by annotate. The operand keeps no state of its own. Every
 * value lives in the TempVars passed in, which the other system-register operands also write, so
 * syntax, image and action re-run init before use.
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

public final class MSCTLR_EL1 extends IsaPrimitive {
	public final static String NAME = "MSCTLR_EL1";
	  
	  private final static class Info extends IsaPrimitiveInfoAnd {
	    Info() {
	      // Registers SCTLRx as the value type, where the SCR_EL3 operand uses DWORD.
	      super(IsaPrimitiveKind.MODE, NAME, MSCTLR_EL1.class, TypeDefs.SCTLRx);
	    }

	    @Override
	    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
	    	return new MSCTLR_EL1();
	    }
	  }

	  public final static IsaPrimitiveInfoAnd INFO = new Info();

	  /* Methods */

	  public void init(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;
		
		temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
		temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
		temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
		temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
		temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
	  }
	  
	  
	  public String syntax(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;

		init(temp);
		return String.format("sctlr_el1");
	  }

	  public String image(TemporaryVariables _temp) {
		final PE pe = null;
		final TempVars temp = (TempVars) _temp;

		init(temp);
		// The widths 1, 3, 4, 4 and 3 follow the bit sizes of the stored types and add up to 15.
		// %Ns pads shorter text on the left with spaces and never cuts longer text, so a
		// 1-character field under %4s becomes three spaces followed by that character.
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


	    return annotate(pe.SCTLR_EL1.access(), temp);
	  }
}
