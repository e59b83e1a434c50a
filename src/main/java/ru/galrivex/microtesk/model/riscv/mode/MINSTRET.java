/*
 * Models a register-access mode bound to index 0xB02 of the processing element's CSR bank. Info
 * registers it under kind MODE with CSR_TYPE and instantiates it on request. init puts the index
 * into the csr_index temporary, which image then loads and formats. access resolves the register
 * from pe.CSR with the same literal value.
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

public final class MINSTRET extends ru.galrivex.microtesk.model.IsaPrimitive {
  public static final String NAME = "MINSTRET";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MINSTRET.class, TypeDefs.CSR_TYPE);
    }

    /**
     * No operands are taken, so args is ignored and each call returns a fresh MINSTRET.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MINSTRET();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // 0xB02 equals 2818, which lies within the 0 to 4095 span of a 12-bit CARD.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0xB02));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("minstret");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    // Calling init here ensures the value loaded below is 0xB02, not an index left by an earlier
    // primitive.
    init(vars);

    return String.format("%12s", vars.csr_index.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    return annotate((pe.CSR.access(0xB02)), vars);
  }
}
