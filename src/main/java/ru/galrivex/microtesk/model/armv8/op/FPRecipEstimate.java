/*
 * Registers an operation named FPRecipEstimate that takes no arguments and marks each instance
 * INTERNAL. Its `action`, `init` and `decode` only cast the processing element and
 * temporary-variable holders, reading and storing nothing, so executing it leaves the PE and
 * TempVars unchanged.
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

public final class FPRecipEstimate extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "FPRecipEstimate", FPRecipEstimate.class, null);

    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new FPRecipEstimate();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public FPRecipEstimate() {
    modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;



  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
