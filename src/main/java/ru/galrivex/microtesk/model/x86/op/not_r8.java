/*
 * Models an 8-bit not on an R8 register operand. action reads the register, stores its bitwise
 * inverse and records an image size of 2. Info creates the plain op, while Info_instruction,
 * attached as a "#root" shortcut, creates it inside an instruction. syntax prints the shared
 * mnemonic not.NAME and the register, and image appends the register's image bits to a fixed
 * prefix, both after calling init.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class not_r8 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The name "not_r8" and the single "op1" argument must agree with Info_instruction so that
      // both creation paths accept the same arguments.
      super(IsaPrimitiveKind.OP, "not_r8", not_r8.class, null);

      addArgument("op1", R8.INFO);
      // The shortcut lets a caller at the "#root" level get an instruction around this op in one
      // step.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);

      return new not_r8(op1);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "not_r8", instruction.class, null);

      addArgument("op1", R8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);

      return new instruction(new not_r8(op1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;

  public not_r8(R8 op1) {
    // An assert only, so it is enforced only when assertions are on; the operand is then
    // registered under "op1".
    assert R8.INFO.isSupported(op1);
    this.op1 = op1;

    addArgument("op1", op1);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final TempVars temporaries = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars temporaries = (TempVars) tempVars;

    this.init(temporaries);

    return String.format(
      "%s %s",
      not.NAME,
      op1.syntax(temporaries)
    );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars temporaries = (TempVars) tempVars;

    this.init(temporaries);

    // The prefix is a fixed bit string that differs from not_r16's, and the register's image bits
    // follow it directly.
    return String.format(
      "1111011011010%s",
      op1.image(temporaries)
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temporaries = (TempVars) tempVars;

    this.init(temporaries);
    // The register is accessed once to load and once to store; for example 0x0F becomes 0xF0. No
    // flags are set.
    op1.access(pe, temporaries).store(op1.access(pe, temporaries).load().not());
    // Records an image size of 2, the same as the 16-bit form.
    temporaries.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
