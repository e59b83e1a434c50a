/*
 * Models a MODE-kind primitive with a null value type that prints as "VMALLE1" and defines no
 * register location. init stores fixed selector fields in the shared TempVars, and syntax, image
 * and action each call it before doing anything else. image reads back only four of the five
 * fields written, leaving out the op0 low bit.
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

public final class MVMALLE1 extends IsaPrimitive {
  public static final String NAME = "MVMALLE1";

  /**
   * Registry metadata passing null as the value type. create ignores the argument map, since no
   * operands exist, and builds a new instance each call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MVMALLE1.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MVMALLE1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public MVMALLE1() {
  }

  /* Fixed encoding fields: op0 (low bit), op1, CRn, CRm, op2 */
  @Override
  public void init(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;
    // The op0 low bit is stored even though image below never prints it. The other four values
    // (op1 0, CRn 8, CRm 7, op2 0) become the printed fields.
    tmpvars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpvars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tmpvars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    tmpvars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 7));
    tmpvars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    init(tmpvars);

    return String.format("VMALLE1");
  }

  @Override
  public String image(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // init must run first so the loaded fields belong to this operation rather than to whichever
    // primitive last wrote them.
    init(tmpvars);

    // Four fields only, padded to minimum widths 3, 4, 4 and 3 with leading spaces; a longer
    // string is not cut.
    return String.format("%3s%4s%4s%3s",
      tmpvars.sys_op1.access().load().toString(),
      tmpvars.sys_crn.access().load().toString(),
      tmpvars.sys_crm.access().load().toString(),
      tmpvars.sys_op2.access().load().toString());
  }

  /**
   * Only refreshes the selector fields; the PE is cast but not changed.
   */
  public void action(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;


    init(tmpvars);
  }

  /**
   * No decoding is done.
   */
  public void decode(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;
  }
}
