/*
 * Models the RMR_EL3 register as a mode primitive. init places five constants in the TempVars
 * fields. syntax, image and action call init first, so those fields hold this class's values when
 * they are used. syntax returns a fixed name, image formats the fields, and access returns
 * pe.RMR_EL3 via annotate without calling init. decode makes no changes.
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

public final class MRMR_EL3 extends IsaPrimitive {
  public final static String NAME = "MRMR_EL3";

  /**
   * The MODE descriptor with return type DWORD; its create ignores the map and gives a new
   * instance with no operands.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,  // kind
        "MRMR_EL3",  // name
        MRMR_EL3.class, // theClass
        TypeDefs.DWORD // returnType
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MRMR_EL3();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public MRMR_EL3() {
  }

  /**
   * Sets low_op0, sys_op1, sys_crn, sys_crm and sys_op2 to 1, 6, 12, 0 and 2; sys_op1 is the only
   * field that differs from MRMR_EL1 and MRMR_EL2.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars auxVars = (TempVars) tempVars;
    // Assignments

    auxVars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    auxVars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
    auxVars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 12));
    auxVars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    auxVars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 2));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars auxVars = (TempVars) tempVars;
    init(auxVars);
    // Fixed text, the class name without its leading M.
    return String.format("RMR_EL3");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars auxVars = (TempVars) tempVars;
    init(auxVars);
    // Fields are joined in declaration order with minimum widths 1, 3, 4, 4, 3; for example, a
    // sys_crm printed as "0" under %4s becomes "   0".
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
   * Does not call init, so annotate gets the auxVars fields as they were last written.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars auxVars = (TempVars) tempVars;
    return annotate(pe.RMR_EL3.access(), auxVars);
  }

}
