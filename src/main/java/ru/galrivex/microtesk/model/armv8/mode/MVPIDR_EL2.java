/*
 * Describes a parameterless register operand. init writes five fixed encoding values into the
 * shared temporary variables, and syntax, image and action each call init first, so they always
 * see or leave those values set. access returns the PE's own VPIDR_EL2 location, annotated with
 * the same temporaries. Info, exposed as INFO, carries the name, the class and the DWORD type, and
 * builds new instances.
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

/**
 * Mode for VPIDR_EL2, backed by the PE's VPIDR_EL2 location with DWORD type.
 */
public final class MVPIDR_EL2 extends IsaPrimitive {
  public static final String NAME = "MVPIDR_EL2";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The kind is MODE; NAME and the class object identify the mode, and DWORD is its value
      // type.
      super(IsaPrimitiveKind.MODE, NAME, MVPIDR_EL2.class, TypeDefs.DWORD);
    }

    /**
     * The argument map is ignored because the mode takes no parameters. Each call returns a fresh
     * object.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MVPIDR_EL2();
    }
  }

  /**
   * One descriptor per class, built when the class is loaded.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public MVPIDR_EL2() {
  }

  /* Fixed encoding fields: op0 (low bit), op1, CRn, CRm, op2 */
  @Override
  public void init(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // The values for VPIDR_EL2 are op0 low bit 1, op1 4, CRn 0, CRm 0 and op2 0. They are typed
    // BIT, CARD(3) or CARD(4) to match field widths 1, 3, 4, 4 and 3. These stores overwrite
    // whatever another mode left in the same TempVars, which is why the other methods call init
    // before loading.
    tmpvars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpvars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    tmpvars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0));
    tmpvars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    tmpvars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // init runs only for its effect on tmpvars. The returned text is the fixed register name and
    // does not depend on them.
    init(tmpvars);

    return String.format("VPIDR_EL2");
  }

  @Override
  public String image(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    init(tmpvars);

    // Each value is left-padded with spaces to at least 1, 3, 4, 4 and 3 characters. Longer
    // toString output is not cut, so the total length depends on how Data prints.
    return String.format("%1s%3s%4s%4s%3s",
      tmpvars.low_op0.access().load().toString(),
      tmpvars.sys_op1.access().load().toString(),
      tmpvars.sys_crn.access().load().toString(),
      tmpvars.sys_crm.access().load().toString(),
      tmpvars.sys_op2.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // Only sets the encoding fields; no PE state is read or changed here.
    init(tmpvars);
  }

  public void decode(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;
  }

  @Override
  public Location access(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // Returns the register location itself, so a store made through it changes VPIDR_EL2 in this
    // PE.
    return annotate(peLocal.VPIDR_EL2.access(), tmpvars);
  }
}
