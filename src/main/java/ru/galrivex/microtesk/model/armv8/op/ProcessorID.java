/*
 * Copies the processing element's processorID value into the temporary variable processorIDValue,
 * so a caller that runs this operation can then read the ID from the shared TempVars. It takes no
 * arguments, so its descriptor declares none and create ignores the map.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ProcessorID extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ProcessorID", ProcessorID.class, null);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ProcessorID();
    }
  }

  /**
   * The descriptor through which this operation is created by name.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public ProcessorID() {
    modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tv) {
    final PE arm = (PE) pe;
    final TempVars loc = (TempVars) tv;

    // The result goes to TempVars rather than being returned, and this store replaces any earlier
    // processorIDValue.
    loc.processorIDValue.access().store(arm.processorID.access().load());
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final PE arm = null;
    final TempVars loc = (TempVars) tv;
  }

  public void decode(final TemporaryVariables tv) {
    final PE arm = null;
    final TempVars loc = (TempVars) tv;
  }
}
