/*
 * Models the PMXEVTYPER_EL0 register as a mode primitive. init writes five fixed values into the
 * TempVars it is given. syntax returns a fixed name, image returns those five fields as text, and
 * access returns pe.PMXEVTYPER_EL0 wrapped by annotate. syntax, image and action each call init
 * first, so their results never depend on what earlier code left in those fields. decode and
 * access do not call init.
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

public final class MPMXEVTYPER_EL0 extends IsaPrimitive {
  public final static String NAME = "MPMXEVTYPER_EL0";

  /**
   * Describes this primitive as a MODE whose return type is DWORD. create ignores the argument
   * map, so each call yields a new instance that takes no operands.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,  // kind
        "MPMXEVTYPER_EL0",  // name
        MPMXEVTYPER_EL0.class, // theClass
        TypeDefs.DWORD // returnType
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MPMXEVTYPER_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public MPMXEVTYPER_EL0() {
  }

  /**
   * Overwrites low_op0, sys_op1, sys_crn, sys_crm and sys_op2 with 1, 3, 9, 13 and 1, in that
   * order; these are the only values this class stores.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars auxVars = (TempVars) tempVars;
    // Assignments

    auxVars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    auxVars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    auxVars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 9));
    auxVars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 13));
    auxVars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars auxVars = (TempVars) tempVars;
    init(auxVars);
    // The printed name leaves out the leading M of the class name.
    return String.format("PMXEVTYPER_EL0");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars auxVars = (TempVars) tempVars;
    init(auxVars);
    // Each %Ns pads a field's toString on the left to at least N characters and never cuts it, so
    // a value printed as "9" under %4s becomes "   9".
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
   * Skips init, so annotate receives auxVars with whatever its fields last held.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars auxVars = (TempVars) tempVars;
    return annotate(pe.PMXEVTYPER_EL0.access(), auxVars);
  }

}
