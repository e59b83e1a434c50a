/*
 * Models an operand-free MODE primitive for entry 0x143 of the processing element's CSR array.
 * init stores that constant into the shared csr_index temporary, and syntax and image call init
 * first so image shows this mode's index. access passes the same literal to the CSR array without
 * reading csr_index.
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

public final class STVAL extends IsaPrimitive {

  public static final String NAME = "STVAL";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, STVAL.class, TypeDefs.XWORD);
    }

    /**
     * The args map is ignored, and each call yields a fresh instance.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new STVAL();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    // 0x143 is 323, which fits the 12 bits of Type.CARD(12), whose maximum is 4095.
    temps.csr_index.access().store(Data.valueOf(Type.CARD(12), 0x143));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    return String.format("stval");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars temps = (TempVars) tempVars;
    init(temps);
    // The value init just wrote is loaded and right-aligned to 12 characters, so a 3-character
    // result gets 9 spaces in front.
    return String.format("%12s", temps.csr_index.access().load().toString());

  }

  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temps = (TempVars) tempVars;
    // This literal must match the one in init so that image and access name the same entry.
    return annotate(pe.CSR.access(0x143), temps);
  }
}
