/*
 * Models adr, which writes into rd the value of the PC plus a sign-extended 21-bit offset taken
 * from a BRANCH_OFFSET_IMM21 operand. Info builds the op from rd and imm21, and its "#root"
 * shortcut builds it wrapped in an instruction. image splits the offset across two fields of the
 * 32-character encoding. action performs the add only when the destination index is not 31.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.BRANCH_OFFSET_IMM21;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class adr extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "adr", adr.class, null);

      this.addArgument("rd", REG.INFO);
      this.addArgument("imm21", BRANCH_OFFSET_IMM21.INFO);
      this.addShortcut(new adr.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG rd = (REG) this.getArgument("rd", args);
      // imm21 is kept as a plain IsaPrimitive rather than cast to its mode class, and is read only
      // through access, load and text.
      IsaPrimitive imm21 = this.getArgument("imm21", args);

      return new adr(rd, imm21);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "adr", instruction.class, null);

      this.addArgument("rd", REG.INFO);
      this.addArgument("imm21", BRANCH_OFFSET_IMM21.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG rd = (REG) this.getArgument("rd", args);
      IsaPrimitive imm21 = this.getArgument("imm21", args);

      return new instruction(new adr(rd, imm21));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new adr.Info();

  public final REG rd;
  public final IsaPrimitive imm21;

  public adr(REG rd, IsaPrimitive imm21)
  {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rd = rd;
    this.imm21 = imm21;

    this.addArgument("rd", rd);
    this.addArgument("imm21", imm21);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);

    return String.format("adr %s, %s",
      rd.text(vars),
      imm21.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);

    // Layout is 0, offset bits 1..0 (2 chars), the constant 10000, offset bits 20..2 (19 chars),
    // then rd (5), giving 1+2+5+19+5 = 32. The low two offset bits come before the high nineteen,
    // so both bitField ranges must stay consistent with the 21-bit width.
    return String.format("0%2s10000%19s%5s",
      imm21.access(pe, vars).bitField(1, 0).load().toString(),
      imm21.access(pe, vars).bitField(20, 2).load().toString(),
      rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);

    // Writes to register index 31 are discarded
    if (rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) == false)
    {
      // The offset is sign-extended to DWORD before the add, so a negative offset moves backwards.
      // With PC 0x1000 and a 21-bit offset pattern 0x1FFFFC, which is -4, rd receives 0xFFC.
      rd.access(pe, vars).store(pe.PC.access().load().add
      (Data.signExtend(TypeDefs.DWORD, imm21.access(pe, vars).load())));
    }
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
