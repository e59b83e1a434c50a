/*
 * Models the vl mode as a CSR_TYPE location with no arguments. init writes index 3104 into the
 * shared csr_index temporary. Because syntax and image both call init first, rendering the mode
 * also leaves that index in the temporaries. access reads the CSR array at the same index 3104, so
 * the two numbers must change together. action and decode do nothing. The Info singleton registers
 * the mode under the name VL and builds a fresh instance on every create call.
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

public final class VL extends IsaPrimitive {
  public static final String NAME = "VL";

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    vars__.csr_index.access().store(Data.valueOf(Type.CARD(12), 3104));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format(
        "vl"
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
    return annotate(pe__.CSR.access(3104), vars__);
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() { super(IsaPrimitiveKind.MODE, "VL", VL.class, TypeDefs.CSR_TYPE); }

    /**
     * The args map is ignored because this mode declares no arguments.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new VL(
          );
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  
  
}
