/*
 * Models the no-op as an ISA primitive. Info builds a bare nop, and its "#root" shortcut
 * Info_instruction wraps a fresh nop in an instruction. syntax and image call init and then return
 * fixed strings, and action calls init and does no other work.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

/**
 * No operation, encoded as sll $0, $0, 0.
 */
public final class nop extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "nop", nop.class, null);
      // The "#root" shortcut lets nop be built directly as an instruction, with no arguments
      // needed.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new nop();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "nop", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new instruction(new nop());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public nop() {
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    // There are no operands or sub-primitives, so there is nothing to set up.
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // init runs before the text is built, in the same order as in action and image.
    init(vars__);
    return "nop";
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Thirty-two '0' characters, one per bit of the encoded word.
    return "00000000000000000000000000000000";
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // Nothing is read or stored, so registers and memory are left as they were.
    init(vars__);
  }
}
