/*
 * Models a fixed control and status register operand that takes no arguments. init writes the
 * constant index 3072 into the shared csr_index temporary, and syntax always prints the name
 * cycle. image prints the stored index, and access returns the PE's CSR entry at that same index.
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

public final class CYCLE extends IsaPrimitive {
  public static final String NAME = "CYCLE";

  /**
   * The description has no arguments, so create ignores the map and always returns a new CYCLE.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "CYCLE", CYCLE.class, TypeDefs.CSR_TYPE);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new CYCLE();
    }
  }

  /**
   * Instance of the primitive information structure.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Initializes temporary variables.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // The index is stored as a 12-bit unsigned value. image reads it back from csr_index, so image
    // depends on this store.
    vars.csr_index.access().store((Data.valueOf(Type.CARD(12), 3072)));
  }

  /**
   * Returns the textual representation of the primitive (assembly syntax).
   */
  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // Calling init here keeps csr_index set even when the operand is only printed.
    init(vars);
    return String.format(
        "cycle");
  }

  /**
   * Returns the image representation of the primitive (assembly binary).
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // init must run before the load; without it, image would print whatever csr_index already
    // held. The %12s format pads the result to at least twelve characters.
    init(vars);
    return String.format(
        "%12s", vars.csr_index.access().load().toString());
  }

  /**
   * Execution flow of the primitive.
   */
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
  }

  /**
   * Additional actions performed at the instruction decoding stage.
   */
  @Override
  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  /**
   * Applies a value to a modifier (accessor).
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // The index appears here again as a literal instead of being read from csr_index, so both
    // places must change together.
    return annotate(pe.CSR.access(3072), vars);
  }
}
