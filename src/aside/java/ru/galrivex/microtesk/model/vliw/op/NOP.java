/*
 * Models an operation with no operands and no effect. Info declares no arguments, so create
 * ignores its map and returns a fresh instance. syntax always yields the bare mnemonic, and image
 * always yields a constant 32-character bit string.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;

public final class NOP extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "NOP", NOP.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new NOP();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    return String.format("NOP");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    return String.format("00000000000000000000000000000000");
  }

  /**
   * Casts its arguments like the other operations but changes neither the processing element nor
   * the temporary variables.
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE m = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
  }
}
