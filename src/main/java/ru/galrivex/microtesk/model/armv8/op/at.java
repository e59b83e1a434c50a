/*
 * Models the system instruction at, whose operands are a system-instruction primitive and a
 * general register rt. It prints as "at sys_ins, rt", encodes as a 32-character bit string, and
 * runs by passing both operands to sys. Info builds the bare operation, and Info_instruction,
 * reached through its "#root" shortcut, builds one wrapped in instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.SYS_AT_INST;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class at extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "at", at.class, null);

      addArgument("sys_ins", SYS_AT_INST.INFO);
      addArgument("rt", REG.INFO);

      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // sys_ins is kept as a plain IsaPrimitive and is not cast, so any primitive supplied under
      // that name is accepted; only rt is cast to REG.
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      final REG rt = (REG) getArgument("rt", args);

      return new at(sys_ins, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "at", instruction.class, null);

      addArgument("sys_ins", SYS_AT_INST.INFO);
      addArgument("rt", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive sys_ins = getArgument("sys_ins", args);
      final REG rt = (REG) getArgument("rt", args);

      return new instruction(new at(sys_ins, rt));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive sys_ins;
  public final REG rt;

  public at(IsaPrimitive sys_ins, REG rt)
  {
    // Marked PSEUDO, while the other operations shown here use NORMAL.
    this.modifier = Primitive.Modifier.PSEUDO;
    this.sys_ins = sys_ins;
    this.rt = rt;

    addArgument("sys_ins", sys_ins);
    addArgument("rt", rt);
  }

  @Override
  public void init(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;
  }

  public String syntax(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;

    init(tv);
    return String.format
      (
        "at %s, %s",

  // System instruction
        sys_ins.text(tv),

  // RT
        rt.text(tv)
      );
  }

  @Override
  public String image(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;

    init(tv);
    // 13 fixed bits, a 14-bit system-instruction field and 5 bits for rt make 13 + 14 + 5 = 32.
    // The operand images must already have those widths, because String.format pads with spaces.
    return String.format
      (
        "1101010100001%14s%5s",

  // System instruction
        sys_ins.image(tv),

  // RT
        rt.image(tv)
      );
  }

  public void action(ProcessingElement procElem, TemporaryVariables current)
  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) current;

    // No behaviour of its own: it builds sys from the same two operands and executes it on this
    // processing element with the same temporaries.
    init(tv);
    (
      new sys
      (
        sys_ins,
        rt
      )
    )
      .execute(pe, tv);
  }

  public void decode(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;
  }

}
