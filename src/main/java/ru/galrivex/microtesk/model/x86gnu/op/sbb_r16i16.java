/*
 * Models a 16-bit subtract-with-borrow of an immediate operand from a register. Info builds the
 * operation from named op1 (R16) and op2 (IMM16) arguments, and its shortcut Info_instruction
 * builds the same operation wrapped in an instruction. syntax and image render the operands as
 * assembler text and as a bit string. action loads op1, op2 and CF from the processing element and
 * hands op1 and op2 + CF to sub_proc_word. It then copies the low 16 bits of tmpw_res back into
 * op1 and records the image size.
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

public final class sbb_r16i16 extends IsaPrimitive
{
  /**
   * Declares the argument names and their modes, then rebuilds an operation from a map keyed by
   * those same names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sbb_r16i16", sbb_r16i16.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
      // The shortcut is registered under "#root", so the same op1/op2 pair can also produce the
      // operation already wrapped in an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // If the map holds a primitive of another mode under "op1" or "op2", these casts throw
      // ClassCastException.
      R16 op1 = (R16) getArgument("op1", args);
      IMM16 op2 = (IMM16) getArgument("op2", args);
      return new sbb_r16i16(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sbb_r16i16", instruction.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16) getArgument("op1", args);
      IMM16 op2 = (IMM16) getArgument("op2", args);
      return new instruction(new sbb_r16i16(op1, op2));
    }
  }

  /**
   * Building this descriptor also builds the shortcut descriptor, so both exist once the class is
   * loaded.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final IMM16 op2;

  public sbb_r16i16(R16 op1, IMM16 op2)
  {
    modifier = ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    // These names must match the ones Info declares, or create and the registered arguments would
    // disagree.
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
    // op2's text comes first and op1's second, so the register that receives the result is printed
    // last.
    return String.format("sbb %s, %s", op2.text(vars__), op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // A fixed bit prefix is followed by op1's image and then op2's, which is the reverse of the
    // order syntax prints them in.
    return String.format("1000000111011%s%s", op1.image(vars__), op2.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // CF is zero-extended to WORD and added to op2 before the call, so op2 = 5 with CF = 1
    // hands sub_proc_word 6. Both operands are loaded here, before op1 is overwritten.
    new sub_proc_word(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe__, vars__).load().add(Data.zeroExtend(TypeDefs.WORD, pe__.CF.access().load())))).execute(pe__, vars__);
    // tmpw_res is read only after sub_proc_word has run, so this store has to follow that call.
    // Keeping bits 15..0 gives op1 exactly 16 bits.
    op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(15, 0).load());
    // This immediate form records 4 as instruction_image_size, while the register-register forms
    // record 2.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 4));
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
  }
}
