/*
 * Models the increment of a 16-bit register as a primitive. Info builds it from an argument map
 * keyed "op1", and a shortcut factory reached as "#root" builds the same operation wrapped in an
 * instruction. syntax and image turn the register operand into assembler text and a bit string.
 * action runs the increment on a PE: it loads the register, passes the value to inc_proc_word as
 * an Immediate, then copies the low 16 bits of tmpw_res back into the register. Each public method
 * calls init first with the shared TempVars.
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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R16;

public final class inc_r16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "inc_r16", inc_r16.class, null);
      addArgument("op1", R16.INFO);
      // A second factory is registered under "#root" so that the operation can also be created
      // already wrapped as a whole instruction.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      return new inc_r16(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "inc_r16", instruction.class, null);
      addArgument("op1", R16.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      // Decodes the arguments the same way as Info.create and differs only in the instruction
      // wrapper around the result.
      return new instruction(new inc_r16(op1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R16 op1;

  public inc_r16(final R16 op1) {
    // This check runs only when JVM assertions are enabled; otherwise the operand is stored
    // without it.
    assert R16.INFO.isSupported(op1);

    this.op1 = op1;
    // The name must match the "op1" key that both factories read.
    this.addArgument("op1", op1);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("inc %s", op1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Fixed bit runs surround two copies of the operand's image, in that order.
    return String.format("1000%s11001%s", op1.image(vars), op1.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // The next statement loads the register, adds a WORD-typed zero, wraps the sum in an Immediate
    // and executes inc_proc_word on the same PE and TempVars.
    init(vars);

    (new inc_proc_word(
        new Immediate(op1
            .access(pe, vars)
            .load()
            .add(Data.valueOf(TypeDefs.WORD, 0)))))
    .execute(pe, vars);
    // This runs after the helper has executed and takes bits 15 down to 0 of tmpw_res, so exactly
    // 16 bits are written back to op1.
    op1.access(pe, vars).store(vars.tmpw_res.access().bitField(15,0).load());

    // Size 2 is recorded on every call, after the register write.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
