/*
 * Defines a mode with no operands that refers to one fixed CSR entry, index 3089. init saves that
 * index into the csr_index temporary, and syntax and image call init before their own work. access
 * resolves index 3089 directly in the PE's CSR array. The number is written separately in init and
 * access, so the two must be updated together or the printed image and the accessed location will
 * disagree.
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

@SuppressWarnings("all")
public final class HPMCOUNTER17 extends IsaPrimitive {
  public static final String NAME = "HPMCOUNTER17";
  /**
   * Info binds HPMCOUNTER17 to kind MODE and type CSR_TYPE; create ignores args and returns a new
   * instance every time.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() { super(IsaPrimitiveKind.MODE, "HPMCOUNTER17", HPMCOUNTER17.class, TypeDefs.CSR_TYPE); }
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) { return new HPMCOUNTER17(); }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // 3089 is within the 0 to 4095 range of a 12-bit unsigned value; image prints this stored
    // number.
    vars.csr_index.access().store(Data.valueOf(Type.CARD(12), 3089));
  }

  public String syntax(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("hpmcounter17");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // Running init first means csr_index holds 3089 at the load, whatever an earlier write through
    // the same TempVars put there.
    init(vars);
    // %12s pads a string shorter than twelve characters with leading spaces and returns longer
    // strings unchanged.
    return String.format("%12s", vars.csr_index.access().load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    
  }

  public void decode(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    return annotate(pe.CSR.access(3089), vars);
  }

}
