/*
 * Models a mode with no arguments that names entry 3095 of the processing element's CSR array.
 * init puts 3095 into the csr_index temporary, syntax and image call init before producing text,
 * and access returns the annotated location of entry 3095.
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

public final class HPMCOUNTER23 extends IsaPrimitive {
  public static final String NAME = "HPMCOUNTER23";

  private static final class Info extends IsaPrimitiveInfoAnd {
    /**
     * Registered as kind MODE with result type CSR_TYPE; the name given here equals NAME.
     */
    Info() { super(IsaPrimitiveKind.MODE, "HPMCOUNTER23", HPMCOUNTER23.class, TypeDefs.CSR_TYPE); }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      // The argument map is ignored, since nothing needs binding.
      return new HPMCOUNTER23();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // The stored 12-bit unsigned value 3095 has to match the index in access for image and access
    // to agree.
    vars__.csr_index.access().
      store(Data.valueOf(Type.CARD(12),3095));
  }

  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("hpmcounter23");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // Calling init first keeps the loaded value at 3095 even when another mode has since written
    // csr_index.
    init(vars__);
    // For example, a three-character value text gains nine leading spaces.
    return String.format("%12s",vars__.csr_index.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    return annotate(pe__.CSR.access(3095), vars__);
  }
}
