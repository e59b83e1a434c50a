/*
 * Models a MODE-kind primitive, typed as TypeDefs.DWORD, that prints as "VBAR_EL2" and stands for
 * the PE register VBAR_EL2. syntax, image and action each start with init, which fills the shared
 * TempVars with this register's fixed selector fields. image then loads those fields to produce
 * the encoding text, and access exposes the register's location for reads and writes.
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

public final class MVBAR_EL2 extends IsaPrimitive {
  public static final String NAME = "MVBAR_EL2";

  /**
   * Registry metadata. create takes no operands from the map, so every call, whatever the map
   * holds, yields a fresh MVBAR_EL2.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MVBAR_EL2.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MVBAR_EL2();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public MVBAR_EL2() {
  }

  /* Fixed encoding fields: op0 (low bit), op1, CRn, CRm, op2 */
  @Override
  public void init(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // The TempVars are shared scratch state, so these stores replace values written by any earlier
    // primitive. Here op1 differs from the EL12 variant (4 versus 5).
    tmpvars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpvars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    tmpvars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 12));
    tmpvars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    tmpvars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // init runs so the shared fields match this register before later calls such as image read
    // them.
    init(tmpvars);

    return String.format("VBAR_EL2");
  }

  /**
   * The fields are printed in order op0 low bit, op1, CRn, CRm, op2. Each is left-padded with
   * spaces to a minimum width of 1, 3, 4, 4 and 3, and is never truncated.
   */
  @Override
  public String image(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    init(tmpvars);

    return String.format("%1s%3s%4s%4s%3s",
      tmpvars.low_op0.access().load().toString(),
      tmpvars.sys_op1.access().load().toString(),
      tmpvars.sys_crn.access().load().toString(),
      tmpvars.sys_crm.access().load().toString(),
      tmpvars.sys_op2.access().load().toString());
  }

  /**
   * Only re-runs init; no PE state is touched.
   */
  public void action(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    init(tmpvars);
  }

  /**
   * Performs no decoding; the cast result is unused.
   */
  public void decode(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;
  }

  /**
   * Gives the PE's VBAR_EL2 location through annotate, which also receives tmpvars.
   */
  @Override
  public Location access(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    return annotate(peLocal.VBAR_EL2.access(), tmpvars);
  }
}
