/*
 * Stores the shared temporary tempCPR into the CPR entry picked by an 8-bit immediate during
 * action, the inverse of CPRGET. With i from 0 to 255 it covers every index that C0_R can form,
 * since 8·31 + 7 = 255.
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

public final class CPRSET extends IsaPrimitive {
  public final static String NAME = "CPRSET";

  // Arguments
  public final Immediate i;
  public CPRSET(final Immediate i) {
    this.i = i;
  }


  @Override
  public void action(ProcessingElement pe_var, TemporaryVariables temp_var) {
    PE pe = (PE) pe_var;
    TempVars tmp = (TempVars) temp_var;
    // tempCPR is only read, so several CPRSET modes run in a row copy the same value into
    // different entries.
    pe.CPR.access(i.access().load()).store(tmp.tempCPR.access().load());
  }


// Utilities
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, CPRSET.class, null);
      addArgument("i",      Type.CARD(8));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate i  = (Immediate) getArgument("i", args);
      return new CPRSET(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
}
