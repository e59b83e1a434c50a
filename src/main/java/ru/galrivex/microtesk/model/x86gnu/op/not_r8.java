/*
 * Models NOT on an 8-bit register. Info, or its "#root" shortcut, builds it from one R8 operand.
 * syntax() and image() produce the assembly text and the bit encoding, and action() inverts the
 * byte and stores an instruction size of 2. init() is empty, so these three entry points depend
 * only on op1.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.model.x86gnu.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * NOT on an 8-bit register. It mirrors not_r16 at byte width.
 */
public final class not_r8 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The name and class given here decide what create() returns. The shortcut below reuses the
      // name but returns an instruction.
      super(IsaPrimitiveKind.OP, "not_r8", not_r8.class, null);

      addArgument("op1", R8.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // A primitive under "op1" that is not an R8 fails on this cast.
      final R8 op1 = (R8) getArgument("op1", args);

      return new not_r8(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "not_r8", instruction.class, null);

      addArgument("op1", R8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);

      // The R8 is passed straight through, so the two factories build the same operation and
      // differ only in the wrapper.
      return new instruction(new not_r8(op1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;

  public not_r8(R8 op1) {
    modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;

    // Registers op1 under the name both Info classes expect, so a lookup by "op1" finds it.
    addArgument("op1", op1);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Prints the mnemonic and the register text only.
    return String.format("not %s", op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // init() writes nothing here, so this call leaves every temporary as it was.
    init(vars__);

    // A fixed bit prefix followed by the register's encoding.
    return String.format("1111011011010%s", op1.image(vars__));
  }

  /**
   * op1.access is called once for the load and once for the store. The load finishes first, so the
   * stored byte is the inverse of the old one.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Complements the byte in place, for example 0x0F becomes 0xF0. No flag is written.
    op1.access(pe__, vars__).store(op1.access(pe__, vars__).load().not());
    // Records an instruction size of 2. Keep this in step with image().
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
