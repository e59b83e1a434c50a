/*
 * Models a 16-bit subtract-with-borrow between two registers. Info and its "#root" shortcut
 * Info_instruction take two R16 arguments named op1 and op2; the shortcut wraps the result in an
 * instruction. action sends op1 and op2 + CF to sub_proc_word, then stores the low 16 bits of
 * tmpw_res into op1. syntax and image give the text and bit-string forms of the same operands.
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

public final class sbb_r16r16 extends IsaPrimitive
{
  /**
   * Both arguments use the R16 mode, so create casts each map entry to R16 by name.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sbb_r16r16", sbb_r16r16.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
      // The shortcut shares this descriptor's argument list, so one op1/op2 pair yields either the
      // bare operation or an instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // A missing name or a primitive of the wrong mode under either name makes this cast or
      // lookup fail before any object is built.
      R16 op1 = (R16) getArgument("op1", args);
      R16 op2 = (R16) getArgument("op2", args);
      return new sbb_r16r16(op1, op2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sbb_r16r16", instruction.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R16 op1 = (R16) getArgument("op1", args);
      R16 op2 = (R16) getArgument("op2", args);
      return new instruction(new sbb_r16r16(op1, op2));
    }
  }

  /**
   * Single shared descriptor used to look up and construct this operation.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R16 op1;
  public final R16 op2;

  public sbb_r16r16(R16 op1, R16 op2)
  {
    modifier = ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive.Modifier.NORMAL;
    this.op1 = op1;
    this.op2 = op2;
    // The registered names match those declared in Info, so the two stay in step.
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
    // The source register is printed first and the destination register last.
    return String.format("sbb %s, %s", op2.text(vars__), op1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The bit prefix here is shorter than in the immediate form. op1's image precedes op2's image,
    // the opposite of the text order.
    return String.format("0001101111%s%s", op1.image(vars__), op2.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // op2 plus zero-extended CF is computed before the call, so op2 = 0x0010 with CF = 1 passes
    // 0x0011. Adding a WORD zero leaves op1's value unchanged.
    new sub_proc_word(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe__, vars__).load().add(Data.zeroExtend(TypeDefs.WORD, pe__.CF.access().load())))).execute(pe__, vars__);
    // The low 16 bits of tmpw_res are read after sub_proc_word executes and become op1's new
    // value.
    op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(15, 0).load());
    // With two register operands the recorded size is 2, compared with 4 for the immediate form.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
  }
}
