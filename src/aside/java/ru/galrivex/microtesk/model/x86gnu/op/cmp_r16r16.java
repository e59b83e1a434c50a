/*
 * Models comparing two 16-bit registers. Info builds it directly, or via its "#root" shortcut
 * Info_instruction, wrapped in an instruction. syntax prints op2 then op1, and image appends both
 * register encodings to a fixed prefix. action passes the two loaded values to sub_proc_word
 * before recording a 2-byte size.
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
import ru.galrivex.microtesk.model.x86gnu.mode.R16;

public final class cmp_r16r16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,
          "cmp_r16r16",
          cmp_r16r16.class,
          null);

      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R16 op1 = getArgument("op1", arguments);
      final R16 op2 = getArgument("op2", arguments);

      return new cmp_r16r16(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP,
          "cmp_r16r16",
          instruction.class,
          null);

      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final R16 op1 = getArgument("op1", arguments);
      final R16 op2 = getArgument("op2", arguments);

      return new instruction(new cmp_r16r16(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final R16 op2;

  /**
   * Both registers are registered under "op1" and "op2", the same keys both create methods read.
   */
  public cmp_r16r16(final R16 op1, final R16 op2) {
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  /**
   * Only casts tmp; it runs at the start of syntax, image and action.
   */
  @Override
  public void init(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
  }

  public String syntax(final TemporaryVariables tmp) {
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    // The printed order is op2 then op1, the reverse of the encoding and action order below.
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
        "0011101111%s%s",
        op1.image(tempVars),
        op2.image(tempVars)
        );
  }

  public void action(final ProcessingElement pe, final TemporaryVariables tmp) {
    final PE p = (PE) pe;
    final TempVars tempVars = (TempVars) tmp;
    init(tempVars);

    // Values are loaded and captured as Immediates before sub_proc_word runs. If op1 and op2 are
    // the same register, both arguments hold the same value.
    new sub_proc_word(
      new Immediate(op1.access(p, tempVars).load().add(Data.valueOf(TypeDefs.WORD, 0))),
      new Immediate(op2.access(p, tempVars).load().add(Data.valueOf(TypeDefs.WORD, 0)))
      ).execute(p, tempVars);
    // Recorded after the comparison as a 2-byte instruction.
    tempVars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
