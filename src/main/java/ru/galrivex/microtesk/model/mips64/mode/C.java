/*
 * Builds an addressing mode that takes one 5-bit immediate and resolves it to an entry of the
 * processing element's VPR, labeled with text such as "$c7". The nested Info singleton registers
 * the mode with its argument and a QWORD result type. Its create method rebuilds the mode from a
 * map of primitives keyed by argument name, before access or syntax is called.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class C extends IsaPrimitive {
  public final static String NAME = "C";

  // Arguments
  public final Immediate i;
  public C(final Immediate i) {
    this.i = i;
  }

  public String syntax(TemporaryVariables temp_var) {
    TempVars tmp = (TempVars) temp_var;
    // The label is "$c" followed by the immediate's unsigned value in decimal, so i = 12 gives
    // "$c12".
    return String.format("$c%d", i.access().load().bigIntegerValue());
  }

  @Override
  public Location access(ProcessingElement pe_var, TemporaryVariables temp_var) {
    PE pe = (PE) pe_var;
    TempVars tmp = (TempVars) temp_var;
    // The same immediate value both picks the VPR entry and, through syntax, names the returned
    // location.
    return pe.VPR.access(i.access().load()).setName(syntax(tmp));
  }

// Utilities
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, C.class, TypeDefs.QWORD);
      addArgument("i",      Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate i  = (Immediate) getArgument("i", args);
      return new C(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
}
