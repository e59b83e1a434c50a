/*
 * Models the IPAS2E1IS system operation as an addressing mode with no operands and no result
 * location. init sets five fixed fields in the TempVars shared with other primitives; syntax,
 * image and action call it first so their reads reflect this mode. syntax returns the operation
 * name and image formats four of the fields.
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

/*
 * The model of the stand-alone addressing mode with the IPAS2E1IS system operation.
 */
 
public final class MIPAS2E1IS extends IsaPrimitive {

  public static final String NAME = "MIPAS2E1IS";

  /**
   * The type argument is null and no access method is defined, unlike the register modes; create
   * needs no arguments.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        MIPAS2E1IS.class,
        null
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MIPAS2E1IS();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // Sets op0 1, op1 4, CRn 8, CRm 0 and op2 1, which differs from IPAS2E1 only in CRm, 0 instead
    // of 4.
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("IPAS2E1IS");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // low_op0 is not printed; the four fields at minimum widths 3, 4, 4 and 3 give at least 14
    // characters, with leading spaces for shorter values.
    return String.format("%3s%4s%4s%3s",
      vars.sys_op1.access().load().toString(),
      vars.sys_crn.access().load().toString(),
      vars.sys_crm.access().load().toString(),
      vars.sys_op2.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // action only calls init, so it changes nothing except the TempVars fields.
    init(vars);
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}
