/*
 * Represents a register-naming mode that takes no operands. A static Info instance registers it
 * and creates new objects on request. Every init call puts the same five encoding values into the
 * shared temporary variables, and syntax, image and action depend on that call happening first.
 * access returns the PE's PMCNTENSET_EL0 location through annotate.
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

public final class MPMCNTENSET_EL0 extends IsaPrimitive {

  public static final String NAME = "MPMCNTENSET_EL0";

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.MODE, "MPMCNTENSET_EL0", MPMCNTENSET_EL0.class,
          TypeDefs.DWORD);
    }

    /**
     * Needs nothing from the map since no argument was declared, so a new instance is returned
     * every time.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MPMCNTENSET_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Overwrites the shared op0, op1, CRn, CRm and op2 fields with 1, 3, 9, 12 and 1. Each value is
   * typed to its field's width, so later loads see exactly these widths.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 9));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 12));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  /**
   * The name does not depend on state, but init is still called, which leaves the shared fields
   * set to this register's encoding.
   */
  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    this.init(vars);
    return String.format("PMCNTENSET_EL0");
  }

  /**
   * Joins the five freshly stored fields, padding them on the left to at least 1, 3, 4, 4 and 3
   * characters. A value whose string is longer keeps its full length.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    this.init(vars);
    return String.format("%1s%3s%4s%4s%3s",
            vars.low_op0.access().load().toString(),
            vars.sys_op1.access().load().toString(),
            vars.sys_crn.access().load().toString(),
            vars.sys_crm.access().load().toString(),
            vars.sys_op2.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    this.init(vars);
    
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    
  }

  /**
   * The returned location is the PE's PMCNTENSET_EL0, given to annotate together with the current
   * temporary variables.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    return annotate(pe.PMCNTENSET_EL0.access(), vars);
  }
}
