/*
 * Models an operation with no operands. Its text is the bare mnemonic, its image is a fixed
 * 32-character bit string, and its action leaves processor state unchanged. Info builds the bare
 * operation, and through the "#root" shortcut Info_instruction builds one wrapped in an
 * instruction. Both ignore the argument map, since nothing is read from it.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class ebreak extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "ebreak",
            ebreak.class,
            null);
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // No arguments are registered, so the map is not consulted.
      return new ebreak();
    }
  };
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "ebreak",
            instruction.class,
            null);
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new instruction(new ebreak());
    }
  };
  
  /**
   * Initialising this field also builds the nested Info_instruction through the shortcut.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  
  
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("ebreak");
  }
  
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // Each constant exactly fills its width, so no padding is added. The result is the 12-bit
    // group, five zeros, the 3-bit group, five zeros and the 7-bit group, 32 characters in all. It
    // differs from ecall only in the last bit of the 12-bit group.
    return String.format("%12s00000%3s00000%7s",
                         "000000000001",
                         "000",
                         "1110011");
  }
  
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    // Nothing is loaded or stored, so executing this operation changes no register or memory.
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
  }
}
