/*
 * Models an 8-bit or of two R8 registers with the result in the first. action adds an 8-bit zero
 * to each register value, runs or_proc_byte on the two Immediates, then copies bits 7..0 of the
 * shared temporary tmpb_res into op1 and records an image size of 2. Info creates the bare op, and
 * Info_instruction, added as a "#root" shortcut, creates it inside an instruction. syntax prints
 * "or a, b", and image appends both register images to a fixed prefix.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class or_r8r8 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "or_r8r8", or_r8r8.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
      // Both Info classes read "op1" and "op2", so the argument map does not depend on which one
      // creates the op.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      final R8 op2 = (R8) getArgument("op2", args);

      return new or_r8r8(op1, op2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "or_r8r8", instruction.class, null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      final R8 op2 = (R8) getArgument("op2", args);

      return new instruction(new or_r8r8(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final R8 op2;

  public or_r8r8(R8 op1, R8 op2) {
    // These are asserts only, and the same register may be passed for both operands.
    assert R8.INFO.isSupported(op1);
    assert R8.INFO.isSupported(op2);
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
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
      "or %s, %s",
      op1.syntax(temporaries),
      op2.syntax(temporaries)
    );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars temporaries = (TempVars) tempVars;

    this.init(temporaries);

    // The image is a fixed bit-string prefix followed by op1's image bits and then op2's.
    return String.format(
      "0000101011%s%s",
      op1.image(temporaries),
      op2.image(temporaries)
    );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temporaries = (TempVars) tempVars;

    this.init(temporaries);
    // Adding a CARD(8) zero keeps each register value while producing the values wrapped as
    // Immediates. Any flag changes come from or_proc_byte, because this method writes no flags
    // itself.
    new or_proc_byte(new Immediate(op1.access(pe, temporaries).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe, temporaries).load().add(Data.valueOf(Type.CARD(8), 0)))).execute(pe, temporaries);
    // Reads tmpb_res after execute, so the order matters; only bits 7..0 reach the register. For
    // example, 0xF0 | 0x0F stores 0xFF.
    op1.access(pe, temporaries).store(temporaries.tmpb_res.access().bitField(7, 0).load());
    // Records an image size of 2, the same as the 16-bit register form.
    temporaries.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
