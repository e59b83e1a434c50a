/*
 * Models an 8-bit subtract-with-borrow of an immediate operand from a byte register. Info and its
 * shortcut Info_instruction construct the operation from op1 (R8) and op2 (IMM8), and the shortcut
 * wraps it in an instruction. action uses the byte path: it passes op1 and op2 + CF to
 * sub_proc_byte and writes bits 7..0 of tmpb_res back to op1. syntax and image render the same
 * operands as text and as a bit string.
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

public final class sbb_r8i8 extends IsaPrimitive
{
  /**
   * Pairs the names op1 and op2 with the R8 and IMM8 modes. create looks both up by those names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sbb_r8i8", sbb_r8i8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
      // Registers the instruction-wrapping descriptor under "#root" alongside the bare operation.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // These casts throw ClassCastException if the entry under either name has a different mode.
      R8 op1 = (R8) getArgument("op1", args);
      IMM8 op2 = (IMM8) getArgument("op2", args);
      return new sbb_r8i8(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sbb_r8i8", instruction.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", IMM8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R8 op1 = (R8) getArgument("op1", args);
      IMM8 op2 = (IMM8) getArgument("op2", args);
      return new instruction(new sbb_r8i8(op1, op2));
    }
  }

  /**
   * Created once; its constructor also creates the shortcut descriptor.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R8 op1;
  public final IMM8 op2;

  public sbb_r8i8(R8 op1, IMM8 op2)
  {
    modifier = ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    // The names match those in Info, so an instance's arguments line up with its descriptor.
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The immediate prints before the register, so the register that receives the result appears
    // last.
    return String.format("sbb %s, %s", op2.text(vars__), op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // op1's image follows the fixed prefix, and op2's image comes after that.
    return String.format("1000000011011%s%s", op1.image(vars__), op2.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // This is the 8-bit path. The zero is CARD(8) and CF is zero-extended to BYTE, so op2 = 0x10
    // with CF = 1 hands sub_proc_byte 0x11.
    new sub_proc_byte(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe__, vars__).load().add(Data.zeroExtend(TypeDefs.BYTE, pe__.CF.access().load())))).execute(pe__, vars__);
    // This uses tmpb_res rather than tmpw_res, and keeping bits 7..0 fits the result to the byte
    // register. It must run after sub_proc_byte.
    op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
    // This form records an image size of 3, between the 2 of the register pair and the 4 of the
    // 16-bit immediate form.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
  }
}
