/*
 * Models a tbnz operation on register rt, a 6-bit bit number imm and a 14-bit branch offset. Its
 * text picks the register name from bit 5 of imm, and its image lays the bit number out around a
 * fixed opcode pattern. Its action computes the branch target from PC and hands everything to
 * TB_GENERAL with a constant bit of 1. Descriptors build it from named arguments, either as a bare
 * op or wrapped in an instruction.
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

public final class tbnz extends IsaPrimitive 
{
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "tbnz", tbnz.class, null);
      addArgument("rt", REG.INFO);
      // Type.CARD(6) gives the bit number a 6-bit unsigned range, 0 to 63.
      addArgument("imm", Type.CARD(6));
      addArgument("imm14", BRANCH_OFFSET_IMM14.INFO);
      // The "#root" shortcut lets the same arguments yield a whole instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rt = (REG) getArgument("rt", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final IsaPrimitive imm14 = getArgument("imm14", args);
      return new tbnz(rt, imm, imm14);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "tbnz", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("imm", Type.CARD(6));
      addArgument("imm14", BRANCH_OFFSET_IMM14.INFO);
    }
  
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rt = (REG) getArgument("rt", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      final IsaPrimitive imm14 = getArgument("imm14", args);
      return new instruction(new tbnz(rt, imm, imm14));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final REG rt;
  public final Immediate imm;
  public final IsaPrimitive imm14;
  
  public tbnz(final REG rt, final Immediate imm, final IsaPrimitive imm14)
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
   * Empty, so the init calls in syntax, image and action change nothing here.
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
    // When bit 5 of imm is 1, the register prints through rt.text; otherwise a REG_32 is built
    // from rt's index rt.i and printed instead. For example, imm 37 has bit 5 set and prints rt's
    // own name, while imm 5 prints the REG_32 name.
    res.append(String.format("tbnz %s, #%d, %s",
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
    // Bit 5 of imm goes ahead of the literal and bits 4 to 0 come after it, so the bit number is
    // split across the image.
    res.append(String.format("%s0110111%5s%14s%5s",
        imm.access().bitField(5, 5).load().toString(), 
        imm.access().bitField(4, 0).load().toString(), imm14.image(tempVars), rt.image(tempVars)));
    return res.toString();
  }

  public void action(final ProcessingElement ppe, final TemporaryVariables ltempVars)
  {
    
    PE pe = (PE) ppe;
    TempVars tempVars = (TempVars) ltempVars;
    
    init(tempVars);
    
    // The target is PC plus the sign-extended 14-bit offset shifted left by 2. An offset of 3
    // gives PC+12, and an all-ones offset extends to -1 and gives PC-4.
    new TB_GENERAL(rt, imm, 
        new Immediate(pe.PC.access().load().add(Data.signExtend(TypeDefs.DWORD, imm14.access(pe, tempVars).load()).shiftLeft(Data.valueOf(TypeDefs.DWORD, 2)))),
        new Immediate(Data.valueOf(TypeDefs.BIT, 1))
    ).execute(pe, tempVars);
  }

  public void decode(final TemporaryVariables ltempVars)
  {
    PE pe = null;
    TempVars tempVars = (TempVars) ltempVars;
  }
}
