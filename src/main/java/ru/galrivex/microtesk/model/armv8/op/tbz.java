/*
 * Models a tbz operation with register rt, a 6-bit bit number imm and a 14-bit branch offset.
 * Syntax chooses the register name from bit 5 of imm. The image places that bit before a fixed
 * pattern and the low five bits after it. Action forms a PC-relative target and runs TB_GENERAL
 * with a constant bit of 0. It matches tbnz except for the mnemonic, one bit of the literal
 * pattern and that constant.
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
import ru.galrivex.microtesk.model.armv8.mode.BRANCH_OFFSET_IMM14;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class tbz extends IsaPrimitive 
{
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "tbz", tbz.class, null);
      addArgument("rt", REG.INFO);
      // A 6-bit unsigned bit number, so values run from 0 to 63.
      addArgument("imm", Type.CARD(6));
      addArgument("imm14", BRANCH_OFFSET_IMM14.INFO);
      // Info_instruction is attached under "#root" so the same arguments can build a wrapped
      // instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rt = (REG) getArgument("rt", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final IsaPrimitive imm14 = getArgument("imm14", args);
      return new tbz(rt, imm, imm14);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "tbz", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("imm", Type.CARD(6));
      addArgument("imm14", BRANCH_OFFSET_IMM14.INFO);
    }
  
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rt = (REG) getArgument("rt", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final IsaPrimitive imm14 = getArgument("imm14", args);
      return new instruction(new tbz(rt, imm, imm14));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final REG rt;
  public final Immediate imm;
  public final IsaPrimitive imm14;
  
  public tbz(final REG rt, final Immediate imm, final IsaPrimitive imm14)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.imm = imm;
    this.imm14 = imm14;
    addArgument("rt", rt);
    addArgument("imm", imm);
    addArgument("imm14", imm14);
  }

  /**
   * No state is prepared, so the init calls elsewhere in this class have no effect.
   */
  @Override
  public void init(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
    
  }

  public String syntax(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
    
    init(tempVars);
    
    StringBuilder res = new StringBuilder();
    // Bit 5 of imm decides the register text. When it is set, as in imm 40, the text comes from
    // rt.text; when it is clear, as in imm 7, rt's index rt.i is wrapped in a REG_32 and that text
    // is used.
    res.append(String.format("tbz %s, #%d, %s",
        imm.access().bitField(5, 5).load().equals(
        Data.valueOf(Type.CARD(1), 1)) ? rt.text(tempVars) : new REG_32(new Immediate(rt.i.access())).text(tempVars),
        imm.access().load().bigIntegerValue(), imm14.text(tempVars)));
    return res.toString();
  }

  @Override
  public String image(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
    
    init(tempVars);
    
    StringBuilder res = new StringBuilder();
    // The pattern is one bit of imm, the literal, five bits of imm, the 14-character offset image
    // and the 5-character register image; the %s fields pad but do not truncate.
    res.append(String.format("%s0110110%5s%14s%5s",
        imm.access().bitField(5, 5).load().toString(), 
        imm.access().bitField(4, 0).load().toString(), imm14.image(tempVars), rt.image(tempVars)));
    return res.toString();
  }

  public void action(final ProcessingElement ppe, final TemporaryVariables ltempVars)
  {
    
    PE pe = (PE) ppe;
    TempVars tempVars = (TempVars) ltempVars;
    
    init(tempVars);
    
    // imm14 is widened to DWORD with sign extension before the shift by 2 and the add to PC, so an
    // offset of 5 targets PC+20 and negative offsets branch backwards.
    new TB_GENERAL(rt, imm, 
        new Immediate(pe.PC.access().load().add(Data.signExtend(TypeDefs.DWORD, imm14.access(pe, tempVars).load()).shiftLeft(
        Data.valueOf(TypeDefs.DWORD, 2)))),
        new Immediate(Data.valueOf(TypeDefs.BIT, 0))
    ).execute(pe, tempVars);
  }

  public void decode(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
  }
}
