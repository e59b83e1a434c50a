/*
 * Models the vtype mode as a CSR_TYPE location that takes no arguments. init puts index 3105 into
 * the shared csr_index temporary, and both syntax and image call init first, so rendering also
 * updates that temporary. access returns the CSR array element at the same index 3105, which has
 * to match the value in init. action and decode have no effect. The Info singleton registers the
 * name VTYPE and creates a new instance on every request.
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

public final class VTYPE extends IsaPrimitive {
  public static final String NAME = "VTYPE";

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    vars__.csr_index.access().store(Data.valueOf(Type.CARD(12), 3105));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format(
        "vtype"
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
    return annotate(pe__.CSR.access(3105), vars__);
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() { super(IsaPrimitiveKind.MODE, "VTYPE", VTYPE.class, TypeDefs.CSR_TYPE); }

    /**
     * args is unused because the mode declares no arguments.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new VTYPE(
          );
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  
}
