/*
 * Models an 8-bit "sbb" operation on an R8 register and an IMM8 immediate. The nested descriptors
 * define both operand slots and create instances, optionally wrapped in an instruction. syntax and
 * image render the operands. action adds CF to op2, runs sub_proc_byte and stores the low 8 bits
 * of tmpb_res into op1.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.IMM8;
import ru.galrivex.microtesk.model.x86nasm.mode.R8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class sbb_r8i8 extends IsaPrimitive {

  /* Info object */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sbb_r8i8", sbb_r8i8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
      // Makes the instruction-wrapped form reachable through this descriptor under "#root".
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * Looks both operands up by name and casts them to R8 and IMM8, so a wrongly typed argument
     * fails with a cast error.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R8 op1 = (R8) getArgument("op1", args);
      IMM8 op2 = (IMM8) getArgument("op2", args);
      return new sbb_r8i8(op1, op2);
    }
  }

  /* Info object for the instruction */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sbb_r8i8", instruction.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R8 op1 = (R8) getArgument("op1", args);
      IMM8 op2 = (IMM8) getArgument("op2", args);
      return new instruction(new sbb_r8i8(op1, op2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R8 op1;
  public final IMM8 op2;

  public sbb_r8i8(R8 op1, IMM8 op2) {
    modifier = Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Gives the same "sbb " text as the 16-bit forms; only the operand texts show the width.
    return String.format("sbb " + "%s, %s", op1.text(vars__), op2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // A fixed 13-character prefix comes first, then op1's image, then op2's.
    return String.format("1000000011011%s%s", op1.image(vars__), op2.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // op1 gains a zero of Type.CARD(8), while op2 gains CF zero-extended to TypeDefs.BYTE; with
    // op1 = 200, op2 = 15 and CF = 1, the values handed to sub_proc_byte are 200 and 16.
    new sub_proc_byte(new Immediate(op1.access(pe__, vars__).load().add(
        Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe__, vars__).load().add(
            Data.zeroExtend(TypeDefs.BYTE, pe__.CF.access().load())))).execute(pe__, vars__);
    // Runs after execute, so op1 was loaded above before any write; bitField(7, 0) limits what
    // reaches op1 to 8 bits.
    op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
    // This form records the fixed size 3.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }
}
