/*
 * Internal op with one INDEX argument. It prints as a compare of x0 with the register named by
 * param and encodes as one fixed 32-bit word. At execution it flags an unpredictable result when
 * param is 15. The register operand affects only the text, because the image ignores param
 * entirely. init is empty, so the calls to it leave no state behind.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 *  The definition of user defined operation with unpredicted  results.
 * 
 */

public final class user_op_with_unpredicted extends IsaPrimitive {
  /**
   * The INFO class provides short information about the instruction.
   */

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "user_op_with_unpredicted",
            user_op_with_unpredicted.class,
            null);
      // param is typed TypeDefs.INDEX, and action compares it against an INDEX-typed 15.
      addArgument("param", TypeDefs.INDEX);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final Immediate param = (Immediate) getArgument("param", arguments);
      return new user_op_with_unpredicted(param);
    }
  }

  /**
   * Provides access to the INFO structure that contains the short information about the instruction.
   */

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate param;

  public user_op_with_unpredicted(Immediate param) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.param = param;
    // Calling superclass method addArgument().
    addArgument("param", param);
  }

  @Override
  public void init(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
  }

  public String syntax(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
    init(tv);
    // param is wrapped in a REG only to obtain that register's text. The same value that selects
    // the unpredicted case also names the second register shown here.
    return String.format("cmp x0, %s, LSL #0",new REG(param).text(tv));
  }

  @Override
  public String image(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
    init(tv);
    // The fixed word is rendered through Data.toString and right-aligned to 32 characters by %32s,
    // padded with spaces on the left if the string is shorter.
    return String.format("%32s",Data.valueOf(TypeDefs.WORD, 0xEB01001FL).toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables temp) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) temp;

    init(tv);
    
    // Example: param 15 calls Execution.unpredicted(), while any other index, such as 3, makes
    // action do nothing.
    if (param.access().load().equals(Data.valueOf(TypeDefs.INDEX, 15)))
      Execution.unpredicted();
  }

  public void decode(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
  }
}
