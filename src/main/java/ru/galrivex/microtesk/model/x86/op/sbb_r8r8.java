/*
 * Models an x86 sbb between two 8-bit registers, with its text, its bit image and its effect on a
 * processing element. Info builds it from op1 and op2, and the "#root" shortcut builds the same
 * operation wrapped in instruction. With no memory operand, init only casts. action passes op1 and
 * op2 plus CF to sub_proc_byte and writes bits 7..0 of tmpb_res into op1.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class sbb_r8r8 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sbb_r8r8", sbb_r8r8.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
      // Lets a builder get the instruction-wrapped form from the same two registers.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R8 op1                   = (R8)               getArgument("op1", args);
      final R8 op2                   = (R8)               getArgument("op2", args);

      return new sbb_r8r8(op1, op2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sbb_r8r8", instruction.class, null);
      addArgument("op1", R8.INFO);
      addArgument("op2", R8.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R8 op1                   = (R8)               getArgument("op1", args);
      final R8 op2                   = (R8)               getArgument("op2", args);

      return new instruction(new sbb_r8r8(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R8               op1;
  public final R8               op2;

  public sbb_r8r8(
    R8               op1,
    R8               op2)
  {

    // Checked only when the JVM runs with assertions enabled.
    assert R8.INFO.isSupported(op1);
    assert R8.INFO.isSupported(op2);

    this.op1           = op1;
    this.op2           = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    // Nothing to reset, since this form uses no mod or rm.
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
    return String.format("0001101011%s%s",
      op1.image(vars__),
      op2.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // sub_proc_byte then gets op2 + CF widened to a byte; op1 = 0x20, op2 = 0x10 and CF = 0 pass
    // 0x20 and 0x10.
    init(vars__);

    (new sub_proc_byte(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe__, vars__).load().add(Data.zeroExtend(TypeDefs.BYTE, pe__.CF.access().load()))))).execute(pe__, vars__);
    // Has to stay after the execute call, since it reads tmpb_res; op2 is never written.
    op1.access(pe__, vars__).store(vars__.tmpb_res.access().bitField(7, 0).load());
    // Fixed at 2 for this form.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
