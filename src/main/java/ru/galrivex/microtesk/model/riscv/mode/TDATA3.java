/*
 * Describes an operand-free MODE primitive for the CSR at index 0x7a3. init records that index in
 * the shared csr_index temporary, and syntax and image call init before doing anything else. This
 * keeps image from showing an index left by another primitive. access goes straight to the CSR
 * array with 0x7a3, so the literal there and in init must match.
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

public final class TDATA3 extends IsaPrimitive {
  public final static String NAME = "TDATA3";

  /**
   * Registered as "TDATA3" with result type XWORD; create returns a fresh instance without
   * consulting the map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "TDATA3", TDATA3.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new TDATA3();
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Puts 0x7a3, as a 12-bit CARD value, into csr_index, replacing any index another CSR mode
    // stored.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x7a3));
  }

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    return String.format("tdata3");
  }

  @Override
  public String image(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    // Loads the freshly stored index and right-aligns its string form in a 12-character field.
    return String.format("%12s", temps.csr_index.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement proc, TemporaryVariables tmp) {
    PE pe = (PE) proc;
    TempVars temps = (TempVars) tmp;
    // Takes the index from the literal, not from csr_index, so no prior init call is needed.
    return annotate(pe.CSR.access(0x7a3), temps);
  }
}
