/*
 * Models a MODE-kind primitive, typed as TypeDefs.DWORD, that prints as "VBAR_EL3" and maps to the
 * PE register VBAR_EL3. Its syntax, image and action methods each call init first, which writes
 * fixed selector fields into the shared TempVars. image reads those fields back in a fixed order,
 * while access returns the register location used for reads and writes.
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

public final class MVBAR_EL3 extends IsaPrimitive {
  public static final String NAME = "MVBAR_EL3";

  /**
   * Metadata for the registry. Because the mode has no operands, create disregards the argument
   * map and returns a new instance every time.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MVBAR_EL3.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MVBAR_EL3();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public MVBAR_EL3() {
  }

  /* Fixed encoding fields: op0 (low bit), op1, CRn, CRm, op2 */
  @Override
  public void init(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;
    // Each store replaces the shared field's previous contents; op1 is 6 here, against 4 for
    // VBAR_EL2 and 5 for the EL12 variant, with the other fields equal.
    tmpvars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpvars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
    tmpvars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 12));
    tmpvars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    tmpvars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // Refreshes the shared fields even though only a constant string is returned.
    init(tmpvars);

    return String.format("VBAR_EL3");
  }

  /**
   * String widths 1, 3, 4, 4 and 3 set minimum lengths. A shorter field string gets leading
   * spaces, and a longer one passes through unchanged, so the total can exceed 15 characters.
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
   * Does nothing beyond init.
   */
  public void action(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    init(tmpvars);
  }

  /**
   * No field is extracted here.
   */
  public void decode(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;
  }

  /**
   * Returns the PE's VBAR_EL3 location, annotated with tmpvars.
   */
  @Override
  public Location access(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    return annotate(peLocal.VBAR_EL3.access(), tmpvars);
  }
}
