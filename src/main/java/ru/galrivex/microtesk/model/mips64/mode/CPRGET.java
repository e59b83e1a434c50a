/*
 * Copies the CPR entry selected by an 8-bit immediate into the shared temporary tempCPR when
 * action runs. This is the same index space that C0_R computes as 8·r + s, so i = 29 reads the
 * entry that C0_R names "$3, 5". CPRSET copies tempCPR back the other way. Info registers the
 * single CARD(8) argument with a null result type.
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

public final class CPRGET extends IsaPrimitive {
  public final static String NAME = "CPRGET";

  // Arguments
  public final Immediate i;
  public CPRGET(final Immediate i) {
    this.i = i;
  }


  @Override
  public void action(ProcessingElement pe_var, TemporaryVariables temp_var) {
    PE pe = (PE) pe_var;
    TempVars tmp = (TempVars) temp_var;
    // Any earlier value of tempCPR is replaced, so a pending CPRSET must run before a second
    // CPRGET or it writes the newer value.
    tmp.tempCPR.access().store(pe.CPR.access(i.access().load()).load());
  }


// Utilities
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, CPRGET.class, null);
      addArgument("i",      Type.CARD(8));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate i  = (Immediate) getArgument("i", args);
      return new CPRGET(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
}
