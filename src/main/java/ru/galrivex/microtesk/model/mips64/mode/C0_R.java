/*
 * Builds an addressing mode from a 5-bit field r and a 3-bit field s that selects one entry of the
 * processing element's CPR, printed as "$r, s". The index is computed as 8·r + s, so each value of
 * r spans eight consecutive entries. CPRGET and CPRSET reach the same storage through a single
 * 8-bit index. Info registers both arguments in order and rebuilds the mode from a map by name.
 */
package ru.galrivex.microtesk.model.mips64.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class C0_R extends IsaPrimitive {
  public final static String NAME = "C0_R";

  // Arguments
  public final Immediate r;
  public final Immediate s;
  public C0_R(final Immediate r, final Immediate s) {
    this.r = r;
    this.s = s;
  }

  public String syntax(TemporaryVariables temp_var) {
    TempVars tmp = (TempVars) temp_var;
    return String.format("$%d, %d", r.access().load().bigIntegerValue(), s.access().load().bigIntegerValue());
  }

  @Override
  public void action(ProcessingElement pe_var, TemporaryVariables temp_var) {
    PE pe = (PE) pe_var;
    TempVars tmp = (TempVars) temp_var;
  }

  @Override
  public Location access(ProcessingElement pe_var, TemporaryVariables temp_var) {
    PE pe = (PE) pe_var;
    TempVars tmp = (TempVars) temp_var;
    // Both fields are zero-extended to the 8-bit width of the constant 8 before the multiply and
    // add. For r = 3, s = 5 the index is 8·3 + 5 = 29, and the largest inputs r = 31, s = 7 give
    // 255, the top of the 8-bit range.
    return pe.CPR.access(Data.valueOf(Type.CARD(8), 8).multiply(Data.zeroExtend(Type.CARD(8), r.access().load())).add(Data.zeroExtend(Type.CARD(8), s.access().load()))).setName(syntax(tmp));
  }

// Utilities
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, C0_R.class, TypeDefs.DWORD);
      addArgument("r",      Type.CARD(5));
      addArgument("s",      Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate r  = (Immediate) getArgument("r", args);
      final Immediate s  = (Immediate) getArgument("s", args);
      return new C0_R(r,s);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
}
