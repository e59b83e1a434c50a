/*
 * Models an operation with no operands. Its text is the bare mnemonic, its image is a fixed
 * 32-character bit string, and its action changes no processor state. Info builds the bare
 * operation, and through the "#root" shortcut Info_instruction builds it wrapped in an
 * instruction. Neither factory reads the argument map.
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

public final class ecall extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "ecall",
            ecall.class,
            null);
      // Registers the wrapped-form descriptor under "#root" when INFO is created.
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ecall();
    }
  };
  
  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
            "ecall",
            instruction.class,
            null);
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Wraps a fresh operation, so each call yields a new instruction object.
      return new instruction(new ecall());
    }
  };
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  
  
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("ecall");
  }
  
  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars)tempVars;
    // Each constant exactly fills its field width, so the image is 32 characters: the 12-bit
    // group, five zeros, the 3-bit group, five zeros and the 7-bit group. It differs from ebreak
    // only in the last bit of the 12-bit group.
    return String.format("%12s00000%3s00000%7s",
                         "000000000000",
                         "000",
                         "1110011");
  }
  
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    // No state is read or written here.
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
  }
}
