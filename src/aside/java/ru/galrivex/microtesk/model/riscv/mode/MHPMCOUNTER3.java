/*
 * Represents the control-register operand with index 2819. init copies the index into the shared
 * csr_index temporary, image formats what it finds there, and access sends the literal to the
 * processing element's CSR array.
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

public final class MHPMCOUNTER3 extends IsaPrimitive {
  public static final String NAME = "MHPMCOUNTER3";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() { super(IsaPrimitiveKind.MODE, "MHPMCOUNTER3", MHPMCOUNTER3.class, TypeDefs.XWORD); }

    /**
     * This factory ignores the argument map and returns a new instance, so no per-call state is
     * kept.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      return new MHPMCOUNTER3();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // A 12-bit unsigned type holds 0 to 4095, which covers 2819. Changing it here without changing
    // access would split printing from access.
    vars__.csr_index.access().
      store(Data.valueOf(Type.CARD(12),2819));
  }

  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // Only the side effect on csr_index comes from this call, since the name returned is constant.
    init(vars__);
    return String.format("mhpmcounter3");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Because image calls init just before the load, the printed value is always 2819, whatever
    // csr_index held before.
    return String.format("%12s",vars__.csr_index.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // Here the literal 2819 drives CSR.access, so the result does not hinge on the state of
    // csr_index.
    return annotate(pe__.CSR.access(2819), vars__);
  }
}
