/*
 * Models a single control and status register as an addressing mode fixed at index 2840. INFO
 * builds instances, syntax gives the fixed assembler name, image gives the index as text, and
 * access gives the register location. Syntax and image both call init first, so the shared
 * csr_index variable in TempVars holds 2840 before anything is formatted.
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

/*
 * Hardware Performance Monitor
 */

public final class MHPMCOUNTER24 extends IsaPrimitive {
  public static final String NAME = "MHPMCOUNTER24";

  /**
   * Registers this class as a MODE of the CSR type under the same name as NAME; create never reads
   * args, so every call returns a fresh, identical instance.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "MHPMCOUNTER24", MHPMCOUNTER24.class, TypeDefs.CSR_TYPE);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MHPMCOUNTER24();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    // Stores 2840 as a CARD(12) value, which fits because 2840 is below 4096.
    vars__.csr_index.access().store(Data.valueOf(Type.CARD(12), 2840));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    return String.format("mhpmcounter24");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

    init(vars__);
    // The %12s format left-pads the loaded text with spaces to twelve characters and does not
    // truncate longer text.
    return String.format("%12s", vars__.csr_index.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;

    
    // The index 2840 is repeated here instead of being read from csr_index, so this literal and
    // the one in init must be changed together.
    return annotate(pe__.CSR.access(2840), vars__);
    
  }
}
