/*
 * Models an operand-free mode that names one register. Info registers it and creates instances,
 * and init writes this register's fixed five-field encoding into the shared TempVars. syntax,
 * image and action call init first, so the fields they rely on belong to this register and not to
 * whichever primitive last wrote them. access returns the PE's PMCEID1_EL0 location passed through
 * annotate.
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

public final class MPMCEID1_EL0 extends IsaPrimitive {

  public static final String NAME = "MPMCEID1_EL0";

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.MODE, "MPMCEID1_EL0", MPMCEID1_EL0.class,
          TypeDefs.DWORD);
    }

    /**
     * The argument map is ignored because Info declares no arguments, and each call yields a fresh
     * instance.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MPMCEID1_EL0();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Stores op0 = 1, op1 = 3, CRn = 9, CRm = 12 and op2 = 7, each as a Data value of its field's
   * width, replacing whatever the shared fields held.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 9));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 12));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 7));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    this.init(vars);
    return String.format("PMCEID1_EL0");
  }

  /**
   * Reads the five fields back after init and joins them. Each is left-padded with spaces to at
   * least 1, 3, 4, 4 and 3 characters, and a longer string is kept whole.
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

  /**
   * Executing the mode only re-runs init, so it sets the encoding fields and changes nothing else.
   */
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
   * Hands back the PE's own PMCEID1_EL0 location, with the current temporary variables given to
   * annotate alongside it.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    return annotate(pe.PMCEID1_EL0.access(), vars);
  }
}
