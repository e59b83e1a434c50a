/*
 * Describes an argument-free mode that prints as "frm" and maps to CSR array entry 0x002. Syntax
 * and image both call init, which places the 12-bit index in the csr_index temporary shared
 * through tempVars. Image then prints that stored index, so the two numbers in init and access
 * must agree.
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

public final class FRM extends IsaPrimitive {
  public final static String NAME = "FRM";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "FRM", FRM.class, TypeDefs.XWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new FRM();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Overwrites csr_index with 0x002; any read of csr_index before this call would see another
   * value.
   */
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // CSR_INDEX = 12'b000000000010
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x002));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format(
      "frm"
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Text of the stored index, right-aligned in at least 12 characters.
    return String.format(
      "%12s",
      vars.csr_index.access().load().toString()
    );
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Reads the CSR array at the literal index, without consulting csr_index.
    return annotate(pe.CSR.access(0x002), vars);
  }
}
