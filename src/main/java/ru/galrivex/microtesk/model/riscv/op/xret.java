/*
 * Models an operation that copies a value read through a CSR_MODE argument into the program
 * counter. Its descriptor builds it from the argument named pc, and action performs the single
 * store.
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
import ru.galrivex.microtesk.model.riscv.mode.CSR_MODE;

public final class xret extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "xret", xret.class, null);
      addArgument("pc", CSR_MODE.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive pc = (IsaPrimitive) getArgument("pc", args);
      return new xret(pc);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive pc;

  public xret(final IsaPrimitive pc) {
    this.pc = pc;

    addArgument("pc", pc);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The new PC is whatever the pc mode yields for this processing element and these temporaries;
    // this line writes only PC.
    pe.PC.access().store(pc.access(pe, vars).load());
  }
}
