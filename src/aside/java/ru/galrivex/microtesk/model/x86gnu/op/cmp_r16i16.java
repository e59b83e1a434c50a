/*
 * Models comparing a 16-bit register with a 16-bit immediate. Info and its "#root" shortcut
 * Info_instruction both build the primitive from "op1" and "op2", the latter wrapping it in an
 * instruction. syntax prints the operands in reverse order, and image concatenates a fixed prefix
 * with op1's and op2's encodings. action hands the loaded operand values to sub_proc_word and then
 * records a 4-byte instruction size.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM16;
import ru.galrivex.microtesk.model.x86gnu.mode.R16;

public final class cmp_r16i16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
          "cmp_r16i16",
          cmp_r16i16.class,
          null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R16 op1 = getArgument("op1", arguments);
      final IMM16 op2 = getArgument("op2", arguments);

      return new cmp_r16i16(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
          "cmp_r16i16",
          instruction.class,
          null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R16 op1 = getArgument("op1", arguments);
      final IMM16 op2 = getArgument("op2", arguments);

      return new instruction(new cmp_r16i16(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final IMM16 op2;

  /**
   * Registers both operands under the names Info reads, so the argument map matches the fields.
   */
  public cmp_r16i16(final R16 op1, final IMM16 op2) {
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  /**
   * Only casts tmp; the caller's TempVars carries all per-instruction state.
   */
  @Override
  public void init(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
  }

  public String syntax(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    // The text lists op2 before op1, whereas image and action take op1 first, so swapping here
    // changes only the printed form.
    return String.format(
        "cmp %s, %s",
        op2.text(tempVars),
        op1.text(tempVars)
        );
  }

  @Override
  public String image(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    // Register bits come before immediate bits, in the order op1 then op2.
    return String.format(
        "1000000111111%s%s",
        op1.image(tempVars),
        op2.image(tempVars)
        );
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tmp) {
    final PE p = (PE) pe;
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    // Each operand is loaded and added to a WORD zero, and the result is wrapped in an Immediate.
    // sub_proc_word therefore receives values computed at this point, with op1 as its first
    // argument.
    new sub_proc_word(
      new Immediate(op1.access(p, tempVars).load().add(Data.valueOf(TypeDefs.WORD, 0))),
      new Immediate(op2.access(p, tempVars).load().add(Data.valueOf(TypeDefs.WORD, 0)))
      ).execute(p, tempVars);
    // Set last, after sub_proc_word has run; the immediate form records 4 bytes, against 2 for the
    // register-register form.
    tempVars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));
  }
}
