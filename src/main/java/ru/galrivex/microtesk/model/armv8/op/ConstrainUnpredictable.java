/*
 * Internal, operand-free operation that sets the shared temporary c to the Constraint value 0 when
 * executed. Its Info creates instances without reading any arguments.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ConstrainUnpredictable extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO;

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ConstrainUnpredictable", ConstrainUnpredictable.class, null);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ConstrainUnpredictable();
    }
  }

  static {
    INFO = new Info();
  }

  public ConstrainUnpredictable() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Writes the same constant on every call. Any later reader of vars.c sees 0 typed as
    // TypeDefs.Constraint, whatever the processing element's state. The cast of procElem above
    // still requires a PE instance.
    vars.c.access().store(Data.valueOf(TypeDefs.Constraint, 0));
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
