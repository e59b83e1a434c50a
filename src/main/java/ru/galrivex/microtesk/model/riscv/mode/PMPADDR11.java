/*
 * Defines a no-argument mode naming one control-and-status register. init stores index 955 in the
 * shared csr_index temporary. syntax and image call init before output, and access yields the CSR
 * cell at the same index.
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

public final class PMPADDR11 extends IsaPrimitive {

  public final static String NAME = "PMPADDR11";

  /**
   * Registers the mode as kind MODE with type CSR_TYPE; create ignores args and builds a fresh
   * instance each time.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,
            NAME,
            PMPADDR11.class,
            TypeDefs.CSR_TYPE
        );
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new PMPADDR11();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * 955 needs only 10 bits, within Type.CARD(12); any other mode's init on the same vars replaces
   * it.
   */
  @Override
  public void init(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars vars = (TempVars) temps;

    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 955));
  }

  public String syntax(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars vars = (TempVars) temps;

    init(vars);

    return String.format(
        "pmpaddr11"
    );
  }

  /**
   * init runs first so the loaded index is this mode's 955; %12s left-pads the text with spaces to
   * 12 characters.
   */
  @Override
  public String image(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars vars = (TempVars) temps;

    init(vars);

    return String.format("%12s",
        vars.csr_index.access().load().toString()
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables temps) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) temps;
  }

  public void decode(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars vars = (TempVars) temps;
  }

  /**
   * Uses the literal 955, not csr_index, so the result holds even if init never ran; it must match
   * the value stored in init.
   */
  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables temps) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) temps;

    return annotate(pe.CSR.access(955), vars);
  }
}
