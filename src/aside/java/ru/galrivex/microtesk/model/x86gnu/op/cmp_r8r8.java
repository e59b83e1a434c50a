/*
 * Models comparing two 8-bit registers. Info builds it directly, or via its "#root" shortcut
 * Info_instruction, wrapped in an instruction. syntax prints op2 then op1, and image appends both
 * register encodings to a fixed prefix. action gives the loaded values to sub_proc_byte and
 * records a 2-byte size.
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
import ru.galrivex.microtesk.model.x86gnu.mode.R8;

public final class cmp_r8r8 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
          "cmp_r8r8",
          cmp_r8r8.class,
          null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R8 op1 = getArgument("op1", arguments);
      final R8 op2 = getArgument("op2", arguments);

      return new cmp_r8r8(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
          "cmp_r8r8",
          instruction.class,
          null);

      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R8 op1 = getArgument("op1", arguments);
      final R8 op2 = getArgument("op2", arguments);

      return new instruction(new cmp_r8r8(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final R8 op2;

  /**
   * Both registers are registered under "op1" and "op2", matching the keys read in create.
   */
  public cmp_r8r8(final R8 op1, final R8 op2) {
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  /**
   * Only casts tmp; syntax, image and action each call it first.
   */
  @Override
  public void init(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
  }

  public String syntax(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    // The printed order is op2, op1, while image and action use op1 first.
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

    // The fixed prefix is followed by op1's encoding, then op2's.
    return String.format(
        "0011100011%s%s",
        op1.image(tempVars),
        op2.image(tempVars)
        );
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tmp) {
    final PE p = (PE) pe;
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    // Both operands are combined with a Type.CARD(8) zero and captured as Immediates.
    // sub_proc_byte then works on values read at this point, with op1 first.
    new sub_proc_byte(
      new Immediate(op1.access(p, tempVars).load().add(Data.valueOf(Type.CARD(8), 0))),
      new Immediate(op2.access(p, tempVars).load().add(Data.valueOf(Type.CARD(8), 0)))
      ).execute(p, tempVars);
    // Recorded after the comparison: 2 bytes for the register-register form.
    tempVars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
