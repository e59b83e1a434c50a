/*
 * Models the wait operation, which has a single 19-bit unsigned code operand. It can print its
 * assembly text and its 32-bit image, while its action changes no model state. Info and
 * Info_instruction both build it from an argument named code. Info_instruction is registered under
 * "#root" and wraps the result in an instruction.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

public final class wait extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "wait", wait.class, null);
      // The code operand is an immediate of type Type.CARD(19), the same type the constructor
      // asserts.
      addArgument("code", Type.CARD(19));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate code = (Immediate) getArgument("code", args);
      return new wait(code);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "wait", instruction.class, null);
      addArgument("code", Type.CARD(19));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate code = (Immediate) getArgument("code", args);
      return new instruction(new wait(code));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate code;

  public wait(Immediate code) {
    assert Type.CARD(19).equals(code.getType());

    this.code = code;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;

  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Prints the loaded code in hex; for example, a code of 26 gives "wait 0x1a".
    return String.format("wait 0x%x", code.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The result is 7 + 19 + 6 = 32 characters when the code's string form is its 19 bits; %19s
    // pads a shorter string with spaces.
    return String.format("0100001" + "%19s" + "100000", code.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // After init nothing is loaded or stored, so executing wait leaves registers and memory as
    // they were.
    init(vars);

  }
}
