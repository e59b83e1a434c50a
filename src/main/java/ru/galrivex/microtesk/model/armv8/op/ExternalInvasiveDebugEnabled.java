/*
 * Exposes the PE's DBGEN signal as a stored result: `action` copies it into
 * `TempVars.externalInvasiveDebugEnabledValue`, and the noninvasive and secure debug checks read
 * that slot after executing this operation. It takes no arguments, and `init` and `decode` store
 * nothing.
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

public final class ExternalInvasiveDebugEnabled extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // No arguments are registered, so `create` ignores its map.
      super(IsaPrimitiveKind.OP, "ExternalInvasiveDebugEnabled", ExternalInvasiveDebugEnabled.class, null);

    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ExternalInvasiveDebugEnabled();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public ExternalInvasiveDebugEnabled() {
    modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;




    // The value is copied as is, with no test; callers compare it against BIT 1 to decide whether
    // it counts as enabled.
    vars.externalInvasiveDebugEnabledValue.access().store(pe.DBGEN.access().load());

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
