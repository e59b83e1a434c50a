/*
 * Models comparing an 8-bit register with an 8-bit immediate. Info builds the primitive from "op1"
 * and "op2", and its "#root" shortcut Info_instruction builds the same one wrapped in an
 * instruction. syntax prints op2 before op1, and image appends op1's and then op2's encoding to a
 * fixed prefix. action passes both loaded values to sub_proc_byte and then records a 3-byte size.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.IMM8;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;

public final class cmp_r8i8 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
          "cmp_r8i8",
          cmp_r8i8.class,
          null);

      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R8 op1 = getArgument("op1", arguments);
      final IMM8 op2 = getArgument("op2", arguments);

      return new cmp_r8i8(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
          "cmp_r8i8",
          instruction.class,
          null);

      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R8 op1 = getArgument("op1", arguments);
      final IMM8 op2 = getArgument("op2", arguments);

      return new instruction(new cmp_r8i8(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final IMM8 op2;

  /**
   * Arguments are registered under the keys that both create methods look up.
   */
  public cmp_r8i8(final R8 op1, final IMM8 op2) {
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  /**
   * Only casts tmp; syntax, image and action call it before anything else.
   */
  @Override
  public void init(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
  }

  public String syntax(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    // The immediate is printed first and the register second, unlike the encoding order.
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

    // The prefix is followed by the register bits, then the immediate bits.
    return String.format(
        "1000000011111%s%s",
        op1.image(tempVars),
        op2.image(tempVars)
        );
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tmp) {
    final PE p = (PE) pe;
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    // op1 is combined with a zero of Type.CARD(8) and op2 with a zero of TypeDefs.BYTE. Each sum
    // is wrapped as an Immediate, so sub_proc_byte sees the values as loaded here.
    new sub_proc_byte(
      new Immediate(op1.access(p, tempVars).load().add(Data.valueOf(Type.CARD(8), 0))),
      new Immediate(op2.access(p, tempVars).load().add(Data.valueOf(TypeDefs.BYTE, 0)))
      ).execute(p, tempVars);
    // Recorded last: 3 bytes for this register-immediate form.
    tempVars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
