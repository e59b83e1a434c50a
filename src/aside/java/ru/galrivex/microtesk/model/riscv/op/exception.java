/*
 * Models an operation with no operands whose action redirects control: it saves the current PC
 * into CSR element 65, then sets PC to 0x380. It overrides neither syntax nor image. Its Info
 * registers no shortcut, so it is built only as a bare operation.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class exception extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
            "exception",
            exception.class,
            null);
    }
    
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The argument map is ignored because no arguments are registered.
      return new exception();
    }
  };
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    
    // The PC is read here, before the next line overwrites it. Reversing the two lines would save
    // 0x380 instead of the prior PC.
    pe__.CSR.access(65).store(pe__.PC.access().load());
    pe__.PC.access().store(Data.valueOf(TypeDefs.XWORD, 0x380));
  }
}
