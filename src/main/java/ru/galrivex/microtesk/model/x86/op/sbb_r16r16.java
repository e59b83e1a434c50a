/*
 * Models an x86 sbb between two 16-bit registers, with its text, its bit image and its effect on a
 * processing element. Info builds it from op1 and op2, and the "#root" shortcut builds the same
 * operation wrapped in instruction. With no memory operand, init only casts and touches no
 * temporaries. action passes op1 and op2 plus CF to sub_proc_word and writes bits 15..0 of
 * tmpw_res into op1.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R16;

public final class sbb_r16r16 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sbb_r16r16", sbb_r16r16.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
      // Lets a builder get the instruction-wrapped form from this info with the same two
      // arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R16 op1                  = (R16)              getArgument("op1", args);
      final R16 op2                  = (R16)              getArgument("op2", args);

      return new sbb_r16r16(op1, op2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sbb_r16r16", instruction.class, null);
      addArgument("op1", R16.INFO);
      addArgument("op2", R16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R16 op1                  = (R16)              getArgument("op1", args);
      final R16 op2                  = (R16)              getArgument("op2", args);

      return new instruction(new sbb_r16r16(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R16              op1;
  public final R16              op2;

  public sbb_r16r16(
    R16              op1,
    R16              op2)
  {

    // Checked only when assertions are enabled.
    assert R16.INFO.isSupported(op1);
    assert R16.INFO.isSupported(op2);

    this.op1           = op1;
    this.op2           = op2;

    // The names match the ones Info declares, so argument lookups line up.
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    return String.format("sbb %s, %s",
      op1.syntax(vars__),
      op2.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // Fixed bits, followed by the images of op1 and op2.
    return String.format("0001101111%s%s",
      op1.image(vars__),
      op2.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // sub_proc_word then gets op2 + CF widened to a word; with op1 = op2 = 0x1234 and CF = 1 it
    // receives 0x1234 and 0x1235.
    init(vars__);

    (new sub_proc_word(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe__, vars__).load().add(Data.zeroExtend(TypeDefs.WORD, pe__.CF.access().load()))))).execute(pe__, vars__);
    // Has to stay after the execute call, since it reads tmpw_res; op2 is only read, never
    // written.
    op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(15, 0).load());
    // Fixed at 2 for this form.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
