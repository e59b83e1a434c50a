/*
 * Models a breakpoint op that takes no operands. Info and Info_instruction build the bare op and
 * the instruction-wrapped op respectively. syntax prints "break" rather than the primitive name
 * mips_break, and image is a fixed bit string. action saves CIA into element 14 of COP0_R and then
 * raises a "Breakpoint" exception through Execution.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Execution;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;

public final class mips_break extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mips_break", mips_break.class, null);
      // The op takes no arguments, so the "#root" shortcut only changes whether the result comes
      // wrapped in instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new mips_break();
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mips_break", instruction.class, null);
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new instruction(new mips_break());
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public mips_break() {
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    return String.format("break");
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // With no operands, the encoding is a single constant bit string.
    return String.format("00000000000000000000000000001101");
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE       pe   = (PE)       procElem;
    final TempVars vars = (TempVars) tempVars;
    // CIA is stored before Execution.exception is called, so the address of this op is already
    // recorded when the exception is raised.
    pe.COP0_R.access(14).store(pe.CIA.access().load());
    Execution.exception("Breakpoint");
  }
}
