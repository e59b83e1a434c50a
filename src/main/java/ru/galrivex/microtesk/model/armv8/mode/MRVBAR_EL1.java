/*
 * Models the RVBAR_EL1 register as a mode primitive. init writes five constants into the given
 * TempVars. syntax, image and action call init first, so their results do not depend on earlier
 * contents of those fields. syntax returns a fixed name, image renders the fields as text, and
 * access returns pe.RVBAR_EL1 passed through annotate without calling init. decode does nothing
 * with the temporaries.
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

public final class MRVBAR_EL1 extends IsaPrimitive {
  public final static String NAME = "MRVBAR_EL1";

  /**
   * Describes a MODE returning DWORD; create ignores its map and always returns a new MRVBAR_EL1.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,  // kind
        "MRVBAR_EL1",  // name
        MRVBAR_EL1.class, // theClass
        TypeDefs.DWORD // returnType
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MRVBAR_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public MRVBAR_EL1() {
  }

  /**
   * Stores 1, 0, 12, 0 and 1 into low_op0, sys_op1, sys_crn, sys_crm and sys_op2; this matches
   * MRMR_EL1 except that sys_op2 is 1 instead of 2.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars auxVars = (TempVars) tempVars;
    // Assignments

    auxVars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    auxVars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    auxVars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 12));
    auxVars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    auxVars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars auxVars = (TempVars) tempVars;
    init(auxVars);
    // Returns the class name without its leading M.
    return String.format("RVBAR_EL1");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars auxVars = (TempVars) tempVars;
    init(auxVars);
    // Each %Ns left-pads a field's toString to at least N characters and keeps longer text whole,
    // so sys_op2 printed as "1" under %3s becomes "  1".
    return String.format("%1s%3s%4s%4s%3s",  auxVars.low_op0.access().load().toString(),  auxVars.sys_op1.access().load().toString(),  auxVars.sys_crn.access().load().toString(),  auxVars.sys_crm.access().load().toString(),  auxVars.sys_op2.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars auxVars = (TempVars) tempVars;
    init(auxVars);
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars auxVars = (TempVars) tempVars;
  }


  /**
   * init is not run here, so annotate receives auxVars unchanged.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars auxVars = (TempVars) tempVars;
    return annotate(pe.RVBAR_EL1.access(), auxVars);
  }

}
