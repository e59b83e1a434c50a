/*
 * Behaves as a NOP that can flag the run. syntax always prints "nop" and image always returns the
 * same fixed 32-character bit string, whatever param holds. Only action looks at param, marking
 * the execution "UserDefined" when it equals 1. The op keeps no temporary state, so init does
 * nothing and the calls to it leave no trace.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * The definition of a user-defined operation encoded as NOP; it marks "UserDefined" when
 * the parameter is 1.
 * 
 */

public final class user_defined_op extends IsaPrimitive {
  /**
   * The INFO class provides short information about the instruction.
   */

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "user_defined_op", user_defined_op.class, null);
      // The single argument is typed TypeDefs.BIT, and create casts what it looks up to Immediate.
      // action compares it against a BIT-typed 1.
      addArgument("param", TypeDefs.BIT);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final Immediate param = (Immediate) getArgument("param", arguments);
      return new user_defined_op(param);
    }
  }

  /**
   * Provides access to the INFO structure that contains the short information about the instruction.
   */

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate param;

  public user_defined_op(Immediate param) {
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
    return String.format("nop");
  }

  @Override
  public String image(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
    init(tv);
    // The encoding is a constant and param does not appear in it, so both parameter values
    // assemble to identical bits.
    return String.format("11010101000000110010000000011111");
  }

  public void action(ProcessingElement procElem, TemporaryVariables temp) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) temp;

    init(tv);

    // Example: with param 1, action marks "UserDefined"; with param 0, action changes nothing,
    // since init also writes nothing. The test compares by value with equals against a BIT
    // constant of 1.
    if (param.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      Execution.mark("UserDefined");
  }

  public void decode(TemporaryVariables temp) {
    final PE proc = null;
    final TempVars tv = (TempVars) temp;
  }
}
