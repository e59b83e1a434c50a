/*
 * Decides whether a halt request may be taken and stores the answer as a bit in
 * vars.haltingAllowedValue. It first runs Halted, DoubleLockStatus and IsSecure so their result
 * fields in the shared TempVars are filled, then chooses among them; the secure and non-secure
 * branches each run one further helper and copy its result unchanged.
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

/**
 * Auxiliary ISA primitive to check if halt requesting is allowed.
 */
public final class HaltingAllowed extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
          IsaPrimitiveKind.OP,
          "HaltingAllowed",
          HaltingAllowed.class,
          null
      );

    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {

      return new HaltingAllowed();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public HaltingAllowed() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // These three must run before the test below, which reads haltedValue, doubleLockStatusValue
    // and isSecureValue rather than recomputing them.
    new Halted().execute(pe, vars);
    new DoubleLockStatus().execute(pe, vars);
    new IsSecure().execute(pe, vars);

    // Being halted or double-locked yields 0 whatever the security state; for example halted 1
    // with secure 1 still stores 0, and neither debug-enable helper is executed.
    if (vars.haltedValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) || vars.doubleLockStatusValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      vars.haltingAllowedValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
    else if (vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      new ExternalSecureInvasiveDebugEnabled().execute(pe, vars);
      vars.haltingAllowedValue.access().store(vars.externalSecureInvasiveDebugEnabledValue.access().load());
    }
    else {
      // Reached only when neither halted nor double-locked and isSecureValue is not 1.
      new ExternalInvasiveDebugEnabled().execute(pe, vars);
      vars.haltingAllowedValue.access().store(vars.externalInvasiveDebugEnabledValue.access().load());
    }
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
