/*
 * Models a MODE-kind primitive, typed as TypeDefs.DWORD, that prints as "VBAR_EL12" and resolves
 * to the PE register VBAR_EL1. syntax, image and action each call init first. init writes five
 * fixed selector fields into the shared TempVars, and image reads those same fields back to build
 * its string. access wraps the PE's VBAR_EL1 location, so reads and writes through this mode reach
 * that register.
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

public final class MVBAR_EL12 extends IsaPrimitive {
  public static final String NAME = "MVBAR_EL12";

  /**
   * Registry metadata for this mode. create ignores its argument map, empty or not, because the
   * mode takes no operands, and returns a new instance on each call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MVBAR_EL12.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MVBAR_EL12();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public MVBAR_EL12() {
  }

  /* Fixed encoding fields: op0 (low bit), op1, CRn, CRm, op2 */
  @Override
  public void init(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;
    // These stores overwrite whatever another primitive left in the shared temporary variables.
    // That is why syntax, image and action run init before anything reads the fields.
    tmpvars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpvars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 5));
    tmpvars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 12));
    tmpvars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    tmpvars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // Calling init here refreshes the shared fields even though the returned text is constant.
    init(tmpvars);

    return String.format("VBAR_EL12");
  }

  /**
   * Format widths 1, 3, 4, 4 and 3 are minimums: each loaded field string is left-padded with
   * spaces to that width, and a longer string is kept whole.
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
   * Only refreshes the selector fields; nothing in the PE is changed.
   */
  public void action(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;


    init(tmpvars);
  }

  /**
   * Nothing is read back from an encoding here.
   */
  public void decode(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;
  }

  /**
   * The location returned is the PE's VBAR_EL1 register, passed through annotate together with
   * tmpvars.
   */
  @Override
  public Location access(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    return annotate(peLocal.VBAR_EL1.access(), tmpvars);
  }
}
