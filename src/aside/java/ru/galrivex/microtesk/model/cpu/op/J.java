/*
 * Defines a jump operation that sets the program counter to an INDEX-typed target. Info declares
 * it as an OP with no result type and builds a J from its argument map. syntax and image give the
 * assembly text and the encoding, and action performs the jump on the processing element.
 */
package ru.galrivex.microtesk.model.cpu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.TypeDefs;

public final class J extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The result type is null because an operation yields no value, unlike the modes, which
      // declare BYTE or SINGLE.
      super(IsaPrimitiveKind.OP, "J", J.class, null);
      addArgument("target", TypeDefs.INDEX);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate target =  (Immediate) getArgument("target", args);
      return new J(target);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate target;

  public J(Immediate target) {
    // The type check runs only when the JVM has assertions enabled.
    assert TypeDefs.INDEX.equals(target.getType());
    this.target = target;

    addArgument("target", target);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Target 12 prints as j <label>12.
    return String.format("j <label>%d", target.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // The literal bits 011 come before the target bits in the encoding.
    return String.format("011%s", target.access().load().toBinString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Stores the target into PC as it is, with no offset added to the current PC, so the jump is
    // absolute.
    pe.PC.access().store(target.access().load());
  }
}
