/*
 * Models an operation with no operands. Info builds a bare nop, and through its "#root" shortcut
 * Info_instruction builds an instruction that wraps one. syntax and image return fixed strings and
 * action writes nothing, so there is no init step and no TempVars field is set.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;

/**
 * No operation: its image is fixed and its action changes nothing.
 */
public final class nop extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "nop", nop.class, null);
      // The shortcut lets a nop be requested directly as a whole instruction, instead of building
      // the op and then wrapping it.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new nop();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "nop", instruction.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new instruction(new nop());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public nop() {}

  @Override
  public String syntax(TemporaryVariables tempVars) {
    return "nop";
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    // No OPCD is loaded from TempVars here; the whole encoding is this one literal, with nothing
    // filled in from arguments.
    return "01100000000000000000000000000000";
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
  }
}
