/*
 * Models a 32-bit register-register subtract whose operand rm comes with a 2-bit shift and a 6-bit
 * imm6, as one primitive that renders assembly text, builds an encoding string and runs its
 * effect. Info builds the bare primitive from named arguments, and its "#root" shortcut
 * Info_instruction builds the same object wrapped in instruction. syntax, image and action each
 * call the empty init first, then read only the five final fields set by the constructor.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class sub_sh_reg_32 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Both descriptors declare the same five names in the same order that create looks up and
      // the constructor registers, so a rename has to be made in every one of those places.
      super(IsaPrimitiveKind.OP, "sub_sh_reg_32", sub_sh_reg_32.class, null) ;
      addArgument("rd", REG_32.INFO) ;
      addArgument("rn", REG_32.INFO) ;
      addArgument("rm", REG_32.INFO) ;
      addArgument("shift", Type.CARD(2)) ;
      addArgument("imm6", Type.CARD(6)) ;
      // The shortcut lets a caller ask for the root-level instruction from the same argument map
      // and get the operation already wrapped by Info_instruction.create.
      addShortcut(new sub_sh_reg_32.Info_instruction(), "#root") ;
    }

    public IsaPrimitive create(Map< String, IsaPrimitive > args)
    {
      REG_32 rd = (REG_32) getArgument("rd", args) ;
      REG_32 rn = (REG_32) getArgument("rn", args) ;
      REG_32 rm = (REG_32) getArgument("rm", args) ;
      Immediate shift = (Immediate) getArgument("shift", args) ;
      Immediate imm6 = (Immediate) getArgument("imm6", args) ;
      return new sub_sh_reg_32(rd, rn, rm, shift, imm6) ;
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sub_sh_reg_32", instruction.class, null) ;
      addArgument("rd", REG_32.INFO) ;
      addArgument("rn", REG_32.INFO) ;
      addArgument("rm", REG_32.INFO) ;
      addArgument("shift", Type.CARD(2)) ;
      addArgument("imm6", Type.CARD(6)) ;
    }

    public IsaPrimitive create(Map< String, IsaPrimitive > args)
    {
      REG_32 rd = (REG_32) getArgument("rd", args) ;
      REG_32 rn = (REG_32) getArgument("rn", args) ;
      REG_32 rm = (REG_32) getArgument("rm", args) ;
      Immediate shift = (Immediate) getArgument("shift", args) ;
      Immediate imm6 = (Immediate) getArgument("imm6", args) ;
      return new instruction(new sub_sh_reg_32(rd, rn, rm, shift, imm6)) ;
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info() ;

  public final REG_32 rd ;
  public final REG_32 rn ;
  public final REG_32 rm ;
  public final Immediate shift ;
  public final Immediate imm6 ;

  public sub_sh_reg_32(REG_32 rd, REG_32 rn, REG_32 rm, Immediate shift, Immediate imm6)
  {
    // The fields give typed access to the methods below, while addArgument registers the same
    // objects by name on the base class.
    this.modifier = Primitive.Modifier.NORMAL ;
    this.rd = rd ;
    this.rn = rn ;
    this.rm = rm ;
    this.shift = shift ;
    this.imm6 = imm6 ;
    addArgument("rd", rd) ;
    addArgument("rn", rn) ;
    addArgument("rm", rm) ;
    addArgument("shift", shift) ;
    addArgument("imm6", imm6) ;
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars ;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars ;
    init(vars__) ;
    // shift and imm6 are rendered together by sh_reg_syntax into one trailing operand, so the text
    // has four comma-separated parts after the mnemonic.
    return String.format("sub %s, %s, %s, %s", rd.text(vars__), rn.text(vars__), rm.text(vars__),
        new sh_reg_syntax(shift, imm6).text(vars__)) ;
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars ;
    init(vars__) ;
    // When every part fills its width the result is 32 characters: a leading bit 0, seven fixed
    // characters, 2 for shift, a fixed 0, then 5 for rm, 6 for imm6, 5 for rn and 5 for rd. The
    // widths are minimums, so a shorter value is padded on the left with spaces.
    return String.format("%s1001011%2s0%5s%6s%5s%5s", Data.valueOf(TypeDefs.BIT, 0).toString(),
        shift.access().load().toString(), rm.image(vars__), imm6.access().load().toString(),
        rn.image(vars__), rd.image(vars__)) ;
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars ;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE) procElem ;
    TempVars vars__ = (TempVars) tempVars ;
    init(vars__) ;
    // Unlike the field order, imm6 is passed before shift, followed by the constant bits 1 and 0;
    // the subtraction itself happens inside AddGeneral_sh_reg_32.execute.
    new AddGeneral_sh_reg_32(rd, rn, rm, imm6, shift, new Immediate(Data.valueOf(TypeDefs.BIT, 1)),
        new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe__, vars__) ;
  }
}
