/*
 * Models an instruction that ORs a 16-bit immediate into a 16-bit register. action passes the
 * values of both operands to or_proc_word, which leaves the result in tmpw_res and sets the flags,
 * then writes the low 16 bits of tmpw_res back to the register. syntax prints the immediate before
 * the register. image emits a fixed prefix, then the register encoding, then the immediate
 * encoding. Info and its instruction shortcut build the plain and wrapped forms from the same two
 * arguments.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class or_r16i16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "or_r16i16", or_r16i16.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);

      return new or_r16i16(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "or_r16i16", instruction.class, null);

      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R16 op1 = (R16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);

      return new instruction(new or_r16i16(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final IMM16 op2;

  public or_r16i16(R16 op1, IMM16 op2) {
    modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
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

    // The text lists op2 before op1, so the immediate comes first and the destination register
    // second.
    return String.format("or %s, %s", op2.text(vars__), op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // A fixed bit prefix, kept as written, followed by the register bits and then the immediate
    // bits.
    return String.format("1000000111001%s%s", op1.image(vars__), op2.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Each operand plus a WORD zero is wrapped as an Immediate, so the helper works on values, and
    // the register is not written until the helper has finished.
    new or_proc_word(
      new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))),
      new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))))
          .execute(pe__, vars__);

    // This store must follow the helper's execute, because tmpw_res holds this instruction's
    // result only after or_proc_word has run. Taking bits 15..0 drops the top bit of the 17-bit
    // result.
    op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(15, 0).load());
    // Records an image size of 4 in the shared temporaries.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
