/*
 * Models a MODE-kind primitive with a null value type that prints as "VMALLE1IS". init writes
 * fixed selector fields to the shared TempVars, and syntax, image and action each begin with it.
 * image prints four of those fields without the op0 low bit. action goes further than the
 * neighbouring modes: after init it also sets three PE input fields.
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

public final class MVMALLE1IS extends IsaPrimitive {
  public static final String NAME = "MVMALLE1IS";

  /**
   * Registry metadata with a null value type. create ignores the argument map and returns a new
   * instance on every call.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MVMALLE1IS.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MVMALLE1IS();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public MVMALLE1IS() {
  }

  /* Fixed encoding fields: op0 (low bit), op1, CRn, CRm, op2 */
  @Override
  public void init(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // These values differ from VMALLE1 only in CRm (3 instead of 7). Each store overwrites what
    // another primitive may have left in the shared fields.
    tmpvars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    tmpvars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tmpvars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    tmpvars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 3));
    tmpvars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    init(tmpvars);

    return String.format("VMALLE1IS");
  }

  @Override
  public String image(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // init runs first so the four fields loaded below hold this operation's values.
    init(tmpvars);

    // Widths 3, 4, 4 and 3 are minimums: shorter field strings get leading spaces, and longer ones
    // stay intact.
    return String.format("%3s%4s%4s%3s",
      tmpvars.sys_op1.access().load().toString(),
      tmpvars.sys_crn.access().load().toString(),
      tmpvars.sys_crm.access().load().toString(),
      tmpvars.sys_op2.access().load().toString());
  }

  public void action(ProcessingElement pe, TemporaryVariables temporaryVariables) {
    final PE peLocal = (PE) pe;
    final TempVars tmpvars = (TempVars) temporaryVariables;

    // init comes first, then the PE stores, so the encoding fields are current before the PE
    // inputs change.
    init(tmpvars);

    // These three stores write PE state rather than scratch TempVars: the TLBI flag becomes 1, the
    // S12 flag 0, and the two-bit EL field 1 (range 0 to 3).
    peLocal.input_TLBI.access().store(Data.valueOf(TypeDefs.BIT, 1));
    peLocal.input_TLBI_S12.access().store(Data.valueOf(TypeDefs.BIT, 0));
    peLocal.input_TLBI_EL.access().store(Data.valueOf(Type.CARD(2), 1));
  }

  /**
   * decode does nothing beyond the cast.
   */
  public void decode(TemporaryVariables temporaryVariables) {
    final PE peLocal = null;
    final TempVars tmpvars = (TempVars) temporaryVariables;
  }
}
