/*
 * Models adrp, which writes into rd the 4096-byte-aligned page address of the PC plus a
 * sign-extended 21-bit page offset shifted left by 12. Info builds the op from rd and a
 * BRANCH_OFFSET_IMM21_PAGE operand, and its "#root" shortcut builds it wrapped in an instruction.
 * The encoding matches adr except for a leading 1. action uses the shared scratch variable
 * vars.temp_dword to build the page base before adding.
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
import ru.galrivex.microtesk.model.armv8.mode.BRANCH_OFFSET_IMM21_PAGE;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class adrp extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "adrp", adrp.class, null);

      this.addArgument("rd", REG.INFO);
      this.addArgument("imm21", BRANCH_OFFSET_IMM21_PAGE.INFO);
      // Registers Info_instruction under "#root" so the same two arguments can produce the op
      // wrapped in an instruction.
      this.addShortcut(new adrp.Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG rd = (REG) this.getArgument("rd", args);
      IsaPrimitive imm21 = this.getArgument("imm21", args);

      return new adrp(rd, imm21);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "adrp", instruction.class, null);

      this.addArgument("rd", REG.INFO);
      this.addArgument("imm21", BRANCH_OFFSET_IMM21_PAGE.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      REG rd = (REG) this.getArgument("rd", args);
      IsaPrimitive imm21 = this.getArgument("imm21", args);

      return new instruction(new adrp(rd, imm21));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new adrp.Info();

  public final REG rd;
  public final IsaPrimitive imm21;

  public adrp(REG rd, IsaPrimitive imm21)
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

    return String.format("adrp %s, %s",
      rd.text(vars),
      imm21.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;

    this.init(vars);

    // Same split as adr: 1, offset bits 1..0, 10000, offset bits 20..2, rd. Only the first
    // character differs from adr.
    return String.format("1%2s10000%19s%5s",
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
      // Page base: PC with the low 12 bits cleared
      vars.temp_dword.access().store(pe.PC.access().load());
      // Clearing bits 11..0 on the scratch copy leaves the PC itself untouched. temp_dword is
      // overwritten here, so any earlier content is lost, and afterwards it holds the page base.
      vars.temp_dword.access().bitField(11, 0).store
      (Data.valueOf(Type.CARD(12), 0));
      // The offset is sign-extended to DWORD first and then shifted by 12, so it counts whole
      // pages and negative offsets stay negative. With PC 0x12345 and offset 3, the base is
      // 0x12000 and rd receives 0x12000 + 0x3000 = 0x15000.
      rd.access(pe, vars).store(vars.temp_dword.access().load().add
      (Data.signExtend(TypeDefs.DWORD, imm21.access(pe, vars).load()).shiftLeft
      (Data.valueOf(TypeDefs.DWORD, 12))));
    }
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
