/*
 * Models an unconditional branch with a 26-bit offset. It prints as "b <offset>", encodes as a
 * 32-character bit string, and when run always hands BranchTo the target PC plus the sign-extended
 * offset shifted left by 2. Info builds the bare operation, and its "#root" shortcut builds one
 * wrapped in instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.BRANCH_OFFSET_IMM26;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class b_imm extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "b_imm", b_imm.class, null);

      addArgument("imm26", BRANCH_OFFSET_IMM26.INFO);

      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }

    /**
     * imm26 is passed on uncast, as whatever primitive getArgument returns for that name.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive imm26 = getArgument("imm26", args);

      return new b_imm(imm26);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "b_imm", instruction.class, null);

      addArgument("imm26", BRANCH_OFFSET_IMM26.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive imm26 = getArgument("imm26", args);

      return new instruction(new b_imm(imm26));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive imm26;

  public b_imm(IsaPrimitive imm26)
  {
    // Unlike b, no condition is stored; the offset is the only operand.
    this.modifier = Primitive.Modifier.NORMAL;
    this.imm26 = imm26;

    addArgument("imm26", imm26);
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
        "b %s",

  // PC offset
        imm26.text(tv)
      );
  }

  @Override
  public String image(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;

    init(tv);
    // 6 fixed bits plus the 26-bit offset image make 32.
    return String.format
      (
        "000101%26s",

  // Imm
        imm26.image(tv)
      );
  }

  public void action(ProcessingElement procElem, TemporaryVariables current)
  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) current;

    // The offset counts words. imm26 = 2 with PC 0x2000 targets 0x2000 + 8 = 0x2008, and imm26 of
    // all ones sign-extends to -1 for PC - 4. Widening to DWORD happens before the shift, so the
    // top offset bits are not lost.
    init(tv);
    (
      new BranchTo
      (
  // Branch to address
        new Immediate(pe.PC.access().load().add(Data.signExtend(TypeDefs.DWORD,imm26.access(pe, tv).load()).shiftLeft(Data.valueOf(TypeDefs.DWORD,2)))),
        new Immediate(Data.valueOf(Type.CARD(3),4))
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
