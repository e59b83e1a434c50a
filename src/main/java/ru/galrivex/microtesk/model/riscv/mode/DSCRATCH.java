/*
 * Names one control and status register, index 1970, as an operand mode with no arguments and an
 * XWORD result. init stores the index as a 12-bit value in csr_index of the shared TempVars.
 * syntax and image call init first, and image prints the stored index. access reaches the register
 * through pe.CSR with its own copy of the literal.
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

public final class DSCRATCH extends IsaPrimitive {
  public final static String NAME = "DSCRATCH";

  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, DSCRATCH.NAME, DSCRATCH.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {

      return new DSCRATCH();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // 1970 is below 4096, so it fits the 12-bit CARD value stored here.
    vars.csr_index.access().
      store(Data.valueOf(Type.CARD(12), 1970));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("dscratch");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // %12s left-pads the index text with spaces to at least 12 characters.
    return String.format("%12s",
       vars.csr_index.access().load().toString());
  }

  @Override
  public Location access(
    final ProcessingElement procElem,
    final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The literal is passed here rather than csr_index, so any change of index must be made both
    // here and in init.
    return annotate(pe.CSR.access(1970), vars);
  }
}
