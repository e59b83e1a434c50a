/*
 * Models a MODE-kind primitive with a null value type that prints as "VMALLS12E1". Before any
 * other work, syntax, image and action each call init, which writes fixed selector fields into the
 * shared TempVars. image then prints four of those fields, skipping the op0 low bit. The class
 * returns no location and changes no PE state.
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

public final class MVMALLS12E1 extends IsaPrimitive {
  public static final String NAME = "MVMALLS12E1";

  /**
   * Registry metadata with a null value type. create disregards its argument map, as no operands
   * exist, and gives a fresh instance each call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MVMALLS12E1.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MVMALLS12E1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public MVMALLS12E1() {
  }

  /* Fixed encoding fields: op0 (low bit), op1, CRn, CRm, op2 */
  @Override
  public void init(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // Compared with VMALLE1, op1 is 4 and op2 is 6, while CRn 8 and CRm 7 are the same. The op0
    // low bit is written but never printed by image.
    tmpvars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpvars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    tmpvars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    tmpvars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 7));
    tmpvars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 6));
  }

  public String syntax(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    init(tmpvars);

    return String.format("VMALLS12E1");
  }

  @Override
  public String image(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // Running init first keeps the loaded fields from holding another primitive's values.
    init(tmpvars);

    // Prints op1, CRn, CRm and op2, left-padded to at least 3, 4, 4 and 3 characters; longer
    // strings are not truncated.
    return String.format("%3s%4s%4s%3s",
      tmpvars.sys_op1.access().load().toString(),
      tmpvars.sys_crn.access().load().toString(),
      tmpvars.sys_crm.access().load().toString(),
      tmpvars.sys_op2.access().load().toString());
  }

  /**
   * action only calls init; the PE is not modified.
   */
  public void action(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    init(tmpvars);
  }

  /**
   * No decoding takes place.
   */
  public void decode(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;
  }
}
