/*
 * Represents the mhartid CSR as a mode without arguments. init fills the csr_index temporary with
 * 3860, and syntax and image invoke it before producing their strings. access separately looks up
 * index 3860 in pe.CSR, so correctness depends on both constants staying equal.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class MHARTID extends IsaPrimitive {
  public static final String NAME = "MHARTID";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MHARTID.class, TypeDefs.CSR_TYPE);
    }

    /**
     * The map of arguments is not consulted, and every call returns a new MHARTID.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MHARTID();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * 3860 is within 0 to 4095, so it fits CARD(12). Whatever csr_index held before is replaced.
   */
  @Override
  public void init(final TemporaryVariables temp_vars) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp_vars;

    (vars.csr_index.access()).store(Data.valueOf(Type.CARD(12), 3860));
  }

  public String syntax(final TemporaryVariables temp_vars) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp_vars;

    init(vars);
    return String.format("mhartid");
  }

  @Override
  public String image(final TemporaryVariables temp_vars) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp_vars;

    init(vars);
    // image loads csr_index right after init, so it prints 3860, right-justified in at least
    // twelve characters.
    return String.format("%12s", ((vars.csr_index.access()).load()).toString());
  }

  public void action(final ProcessingElement proc_elem, final TemporaryVariables temp_vars) {
    final PE pe = (PE) proc_elem;
    final TempVars vars = (TempVars) temp_vars;

  }

  public void decode(final TemporaryVariables temp_vars) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp_vars;

  }

  @Override
  public Location access(final ProcessingElement proc_elem,
      final TemporaryVariables temp_vars) {
    final PE pe = (PE) proc_elem;
    final TempVars vars = (TempVars) temp_vars;

    // Must use the same 3860 as init. The preceding cast throws ClassCastException if proc_elem is
    // not a PE.
    return annotate((pe.CSR.access(3860)), vars);
  }
}
