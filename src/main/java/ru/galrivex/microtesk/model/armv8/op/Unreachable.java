/*
 * Marks a point in the model that execution must never reach: calling action fails an Execution
 * assertion with the message "Unreachable()". Info registers it as an OP that takes no arguments.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * An embedded NML operation.
 */
public final class Unreachable extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "Unreachable", Unreachable.class, null);
    }

    /**
     * The argument map is ignored because the operation declares no arguments.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new Unreachable();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public Unreachable() {
    modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The condition is the constant false, so every call fails whatever the processor state is;
    // action changes nothing else.
    Execution.assertion(false, "Unreachable()");
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }
}
