/*
 * Models a MODE operand that takes no arguments and stands for SCR_EL3. init stores five fixed
 * encoding fields into the shared temporaries, and access maps the operand to the processing
 * element's SCR_EL3 storage. Info is the factory that builds the operand, and INFO is its single
 * shared descriptor. syntax, image and action each call init first, so the fields they read hold
 * this operand's constants even if another primitive wrote the same temporaries earlier.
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

public final class MSCR_EL3 extends IsaPrimitive {
  public final static String NAME = "MSCR_EL3";
  
  /**
   * create ignores the argument map because the operand has no parameters, and it returns a new
   * instance on each call.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MSCR_EL3.class, TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
    	return new MSCR_EL3();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /* Methods */

  public void init(TemporaryVariables _temp) {
	final PE pe = null;
	final TempVars temp = (TempVars) _temp;
	
	// Each constant gets a type of its field's bit width, so 6 fits the 3-bit CARD range 0 to 7
	// and 1 fits the 4-bit range 0 to 15.
	temp.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
	temp.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
	temp.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
	temp.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1));
	temp.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }
  
  
  public String syntax(TemporaryVariables _temp) {
	final PE pe = null;
	final TempVars temp = (TempVars) _temp;

	init(temp);
	return String.format("SCR_EL3");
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

    return annotate(pe.SCR_EL3.access(), temp);
  }
  

}
