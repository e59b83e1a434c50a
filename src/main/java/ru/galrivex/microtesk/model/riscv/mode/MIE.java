/*
 * Models a register-access mode bound to index 0x304 of the processing element's CSR bank. Info
 * registers it as a MODE of CSR_TYPE and creates instances. init writes that index into the
 * csr_index temporary before syntax or image produce text. access reads the register directly from
 * pe.CSR with the same literal rather than through csr_index.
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

public final class MIE extends ru.galrivex.microtesk.model.IsaPrimitive {
  public static final String NAME = "MIE";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, MIE.class, TypeDefs.CSR_TYPE);
    }

    /**
     * No operands exist, so the map is ignored and a new MIE is returned on each call.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MIE();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    // 0x304 is 772, well within the 12-bit CARD range of 0 to 4095.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x304));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    return String.format("mie");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // With "%12s", text shorter than 12 characters gets leading spaces and longer text passes
    // through whole; the earlier init call makes the loaded value 0x304.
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

    return annotate((pe.CSR.access(0x304)), vars);
  }
}
