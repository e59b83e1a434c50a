/*
 * Models an instruction that negates an 8-bit register operand. Info builds a standalone neg_r8
 * and, through a shortcut keyed on "#root", a form wrapped in an instruction. syntax and image
 * give the assembly text and the bit string. action hands the register value to neg_proc_byte,
 * then copies the low byte of the shared temporary tmpb_res back into the register. init holds no
 * state, so the init call at the start of each method does nothing here.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class neg_r8 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "neg_r8", neg_r8.class, null);

      addArgument("op1", R8.INFO);
      // The shortcut builds the instruction wrapper directly from the same single argument, so a
      // root-level request gets the wrapped form without wrapping neg_r8 by hand.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);

      return new neg_r8(op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "neg_r8", instruction.class, null);

      addArgument("op1", R8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);

      return new instruction(new neg_r8(op1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;

  public neg_r8(R8 op1) {
    modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;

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

    return String.format("neg %s", op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // A fixed bit prefix, kept exactly as written, followed by the register operand's own encoding
    // bits.
    return String.format("1111011011011%s", op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // The register value plus a CARD(8) zero is wrapped as an Immediate, so the helper receives a
    // value rather than the register location, and the register stays unchanged until the store
    // below.
    new neg_proc_byte(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))))
        .execute(pe__, vars__);

    // This store must come after the helper's execute: bits 7..0 of tmpb_res are read only once
    // neg_proc_byte has run, and that value replaces the register contents.
    op1.access(pe__, vars__)
        .store(vars__.tmpb_res.access().bitField(7, 0).load());
    // Records an image size of 2 in the shared temporaries for this instruction.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
