/*
 * Models a conditional branch. cond is executed first, and only when the shared flag tv.cond_holds
 * then equals one does the operation branch to PC plus the scaled 19-bit offset. Either outcome is
 * recorded with Execution.mark. It prints as b.<cond> <offset> and encodes as a 32-character bit
 * string. Info builds the bare operation, and its "#root" shortcut builds one wrapped in
 * instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.BRANCH_OFFSET_IMM19;
import ru.galrivex.microtesk.model.armv8.mode.COND;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class b extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "b", b.class, null);

      addArgument("cond", COND.INFO);
      addArgument("imm19", BRANCH_OFFSET_IMM19.INFO);

      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }

    /**
     * Neither operand is cast; cond and imm19 stay plain IsaPrimitive values, used later through
     * execute, text, image and access.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive cond = getArgument("cond", args);
      final IsaPrimitive imm19 = getArgument("imm19", args);

      return new b(cond, imm19);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "b", instruction.class, null);

      addArgument("cond", COND.INFO);
      addArgument("imm19", BRANCH_OFFSET_IMM19.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive cond = getArgument("cond", args);
      final IsaPrimitive imm19 = getArgument("imm19", args);

      return new instruction(new b(cond, imm19));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive cond;
  public final IsaPrimitive imm19;

  public b(IsaPrimitive cond, IsaPrimitive imm19)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.cond = cond;
    this.imm19 = imm19;

    addArgument("cond", cond);
    addArgument("imm19", imm19);
  }

  @Override
  public void init(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;
  }

  /**
   * The condition text follows the dot with no space, so mnemonic and condition print as one word.
   */
  public String syntax(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;

    init(tv);
    return String.format
      (
        "b.%s %s",

  // Cond
        cond.text(tv),

  // PC offset
        imm19.text(tv)
      );
  }

  @Override
  public String image(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;

    init(tv);
    // 8 fixed bits, 19 offset bits, a fixed 0 and 4 condition bits: 8 + 19 + 1 + 4 = 32.
    return String.format
      (
        "01010100%19s0%4s",

  // Imm
        imm19.image(tv),

  // Cond
        cond.image(tv)
      );
  }

  public void action(ProcessingElement procElem, TemporaryVariables current)
  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) current;

    // The shared tv.cond_holds flag tested below is read only after cond has executed.
    init(tv);
    (
      cond
    )
      .execute(pe, tv);
    if (tv.cond_holds.access().load().equals(Data.valueOf(TypeDefs.BIT,1)))
    {
      // Marks the taken case, then branches to PC + (sign-extended imm19 shifted left 2). For
      // example, PC 0x1000 with imm19 = 3 gives 0x1000 + 12 = 0x100C, and imm19 of all ones
      // sign-extends to -1 and gives PC - 4.
      Execution.mark("ConditionHolds=1");
      (
        new BranchTo
        (
  // Branch to address
          new Immediate(pe.PC.access().load().add(Data.signExtend(TypeDefs.DWORD,imm19.access(pe, tv).load()).shiftLeft(Data.valueOf(TypeDefs.DWORD,2)))),
          new Immediate(Data.valueOf(Type.CARD(3),4))
        )
      )
        .execute(pe, tv);
    }
    else
    {
      // Not taken: only the marker is recorded and no branch is executed.
      Execution.mark("ConditionHolds=0");
    }
  }

  public void decode(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;
  }

}
