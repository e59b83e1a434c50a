/*
 * Models the vxrm mode as an argument-free CSR_TYPE location. init stores index 10 into the shared
 * csr_index temporary. syntax and image run init before building their text, so calling either
 * also sets that temporary. access yields the CSR array element at the same index 10, so both
 * places must use one value. action and decode are empty. Info registers the mode under VXRM and
 * constructs a fresh object on each create.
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

public final class VXRM extends IsaPrimitive {
  public static final String NAME = "VXRM";

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    vars__.csr_index.access().store(Data.valueOf(Type.CARD(12), 10));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format(
        "vxrm"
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
    return annotate(pe__.CSR.access(10), vars__);
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() { super(IsaPrimitiveKind.MODE, "VXRM", VXRM.class, TypeDefs.CSR_TYPE); }

    /**
     * Nothing is taken from args because this mode has no arguments.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new VXRM(
          );
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  
}
