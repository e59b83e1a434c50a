/*
 * Models a MODE-kind primitive with a null value type that prints as "VMALLS12E1IS". init places
 * fixed selector fields in the shared TempVars, and syntax, image and action each call it first.
 * image turns four of those fields into text and leaves out the op0 low bit. action only refreshes
 * the fields; no PE input is set.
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

public final class MVMALLS12E1IS extends IsaPrimitive {
  public static final String NAME = "MVMALLS12E1IS";

  /**
   * Registry metadata using a null value type. create ignores the argument map and builds a new
   * instance on every call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MVMALLS12E1IS.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MVMALLS12E1IS();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public MVMALLS12E1IS() {
  }

  /* Fixed encoding fields: op0 (low bit), op1, CRn, CRm, op2 */
  @Override
  public void init(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // Same as VMALLS12E1 except CRm, which is 3 instead of 7. Every store replaces the previous
    // contents of the shared scratch field.
    tmpvars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpvars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    tmpvars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    tmpvars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 3));
    tmpvars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 6));
  }

  public String syntax(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    init(tmpvars);

    return String.format("VMALLS12E1IS");
  }

  @Override
  public String image(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // init must precede the loads so the printed fields reflect this operation.
    init(tmpvars);

    // Minimum widths 3, 4, 4 and 3: shorter field strings gain leading spaces, and longer ones are
    // printed whole.
    return String.format("%3s%4s%4s%3s",
      tmpvars.sys_op1.access().load().toString(),
      tmpvars.sys_crn.access().load().toString(),
      tmpvars.sys_crm.access().load().toString(),
      tmpvars.sys_op2.access().load().toString());
  }

  /**
   * Only calls init and leaves the PE unchanged.
   */
  public void action(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    init(tmpvars);
  }

  /**
   * Nothing is decoded.
   */
  public void decode(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;
  }
}
