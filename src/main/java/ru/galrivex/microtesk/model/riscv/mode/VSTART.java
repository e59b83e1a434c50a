/*
 * Models the vstart mode as an argument-free CSR_TYPE location. init stores index 8 into the
 * shared csr_index temporary. syntax and image call init before producing text, so either one also
 * sets that temporary. access reads the CSR array at the same index 8, so the value in init and
 * the one in access must stay equal. action and decode are empty. Info registers the mode as
 * VSTART and returns a new instance on each create.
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

public final class VSTART extends IsaPrimitive {
  public static final String NAME = "VSTART";

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    vars__.csr_index.access().store(Data.valueOf(Type.CARD(12), 8));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format(
        "vstart"
        );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("%12s", vars__.csr_index.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    return annotate(pe__.CSR.access(8), vars__);
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() { super(IsaPrimitiveKind.MODE, "VSTART", VSTART.class, TypeDefs.CSR_TYPE); }

    /**
     * No entry of args is read, since the mode has no arguments.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new VSTART(
		);
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();

}
