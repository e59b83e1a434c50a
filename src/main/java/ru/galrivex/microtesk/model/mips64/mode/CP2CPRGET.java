/*
 * Copies one entry of the processing element's CP2CPR, picked by an 8-bit immediate, into the
 * shared temporary tempCP2CPR when action runs. CP2CPRSET does the reverse, so running this mode
 * and then CP2CPRSET with the same index writes the value back unchanged unless something alters
 * tempCP2CPR in between. The mode has no syntax of its own, and Info registers it with a null
 * result type.
 */
package ru.galrivex.microtesk.model.mips64.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class CP2CPRGET extends IsaPrimitive {
  public final static String NAME = "CP2CPRGET";

  // Arguments
  public final Immediate i;
  public CP2CPRGET(final Immediate i) {
    this.i = i;
  }


  @Override
  public void action(ProcessingElement pe_var, TemporaryVariables temp_var) {
    PE pe = (PE) pe_var;
    TempVars tmp = (TempVars) temp_var;
    // Any earlier content of tempCP2CPR is overwritten; the index i ranges from 0 to 255 because
    // Info declares it CARD(8).
    tmp.tempCP2CPR.access().store(pe.CP2CPR.access(i.access().load()).load());
  }


// Utilities
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, CP2CPRGET.class, null);
      addArgument("i",      Type.CARD(8));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate i  = (Immediate) getArgument("i", args);
      return new CP2CPRGET(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
}
