/*
 * Describes an operand-free MODE primitive for the CSR at index 0x41. init writes that index to
 * the shared csr_index temporary, and syntax and image both call init first. So image can never
 * print a value left over from another primitive. access selects the CSR by the same literal
 * instead of reading csr_index, so both copies must be updated together.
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

public final class UEPC extends IsaPrimitive {
  public final static String NAME = "UEPC";

  /**
   * Registered as "UEPC" with result type XWORD; create has no operands to extract from the map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "UEPC", UEPC.class, TypeDefs.XWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new UEPC();
    }
  };

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    // Sets csr_index to 0x41 as a 12-bit CARD value, replacing the last stored CSR index.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x41));
  }

  public String syntax(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    return String.format("uepc");
  }

  @Override
  public String image(TemporaryVariables tmp) {
    TempVars temps = (TempVars) tmp;
    init(temps);
    // Loads the index init stored and pads its text on the left to 12 characters.
    return String.format("%12s", temps.csr_index.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement proc, TemporaryVariables tmp) {
    PE pe = (PE) proc;
    TempVars temps = (TempVars) tmp;
    // Does not consult csr_index, so the result is the same with or without a prior init.
    return annotate(pe.CSR.access(0x41), temps);
  }
}
