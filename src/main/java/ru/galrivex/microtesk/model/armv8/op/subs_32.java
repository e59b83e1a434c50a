/*
 * Models the 32-bit form of the flag-setting immediate subtract: it renders text, an encoding
 * string and executes through AddImmGeneral like subs, but init stores sf_53 = 0 while op_53 and
 * S_53 stay 1. Operands are REG_32, so action widens rn to DWORD before the arithmetic and narrows
 * the result back to 32 bits. syntax, image and action each call init first because they read the
 * shared TempVars fields it writes.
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

public final class subs_32 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "subs_32", subs_32.class, null) ;
      addArgument("rd", REG_32.INFO) ;
      addArgument("rn", REG_32.INFO) ;
      addArgument("imm12", Type.CARD(12)) ;
      addArgument("shift", Type.CARD(2)) ;
      addShortcut(new subs_32.Info_instruction(), "#root") ;
    }

    public IsaPrimitive create(Map< String, IsaPrimitive > args)
    {
      REG_32 rd = (REG_32) getArgument("rd", args) ;
      REG_32 rn = (REG_32) getArgument("rn", args) ;
      Immediate imm12 = (Immediate) getArgument("imm12", args) ;
      Immediate shift = (Immediate) getArgument("shift", args) ;
      return new subs_32(rd, rn, imm12, shift) ;
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "subs_32", instruction.class, null) ;
      addArgument("rd", REG_32.INFO) ;
      addArgument("rn", REG_32.INFO) ;
      addArgument("imm12", Type.CARD(12)) ;
      addArgument("shift", Type.CARD(2)) ;
    }

    public IsaPrimitive create(Map< String, IsaPrimitive > args)
    {
      REG_32 rd = (REG_32) getArgument("rd", args) ;
      REG_32 rn = (REG_32) getArgument("rn", args) ;
      Immediate imm12 = (Immediate) getArgument("imm12", args) ;
      Immediate shift = (Immediate) getArgument("shift", args) ;
      return new instruction(new subs_32(rd, rn, imm12, shift)) ;
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info() ;

  public final REG_32 rd ;
  public final REG_32 rn ;
  public final Immediate imm12 ;
  public final Immediate shift ;

  public subs_32(REG_32 rd, REG_32 rn, Immediate imm12, Immediate shift)
  {
    this.modifier = Primitive.Modifier.NORMAL ;
    this.rd = rd ;
    this.rn = rn ;
    this.imm12 = imm12 ;
    this.shift = shift ;
    addArgument("rd", rd) ;
    addArgument("rn", rn) ;
    addArgument("imm12", imm12) ;
    addArgument("shift", shift) ;
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars ;
    // sf_53 = 0 is the value aix and sp receive in text and image, and the value action tests
    // before clearing the upper half.
    vars__.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 0)) ;
    vars__.op_53.access().store(Data.valueOf(TypeDefs.BIT, 1)) ;
    vars__.S_53.access().store(Data.valueOf(TypeDefs.BIT, 1)) ;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars ;
    init(vars__) ;
    // Operand selection is the same as in subs: an index of 31 in rn switches the second operand
    // to sp's text, here built with sf_53 = 0.
    return String.format("subs %s, %s, %s", rd.text(vars__), rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? new sp(new Immediate(vars__.sf_53.access())).text(vars__) : rn.text(vars__), new aix(new Immediate(vars__.sf_53.access()), imm12, shift, new Immediate(vars__.op_53.access()), new Immediate(vars__.S_53.access()) ).text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars ;
    init(vars__) ;
    // Layout matches subs: 22 characters from aix, then 5 for rn and 5 for rd.
    return String.format("%22s%5s%5s", new aix(new Immediate(vars__.sf_53.access()), imm12, shift, new Immediate(vars__.op_53.access()), new Immediate(vars__.S_53.access())).image(vars__), rn.image(vars__), rd.image(vars__));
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
    // rn's 32-bit value is loaded now and zero-extended to DWORD, so 0xFFFFFFFF arrives as
    // 0x00000000FFFFFFFF rather than with its top bit copied upward.
    new AddImmGeneral(new Immediate(rd.i.access()), new Immediate(rn.i.access()), new Immediate(Data.zeroExtend(TypeDefs.DWORD, rn.access(pe__, vars__).load())), imm12, shift, new Immediate(vars__.op_53.access()), new Immediate(vars__.S_53.access()), new Immediate(vars__.sf_53.access())).execute(pe__, vars__);
    // An rd index of 31 skips both writes below, so the result does not reach any register through
    // this method.
    if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)))
    {
      // Only bits 31..0 of addImmGeneralValue are kept, so a result of 0x100000005 is stored as
      // 0x00000005.
      rd.access(pe__, vars__).store(Data.cast(Type.CARD(32), vars__.addImmGeneralValue.access().load().bitField(31, 0)));
      // sf_53 still holds the 0 from init unless execute changed it, and then bits 63..32 of X at
      // rd.i are zeroed after the 32-bit store.
      if (vars__.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
      {
        pe__.X.access(rd.i.access().load()).bitField(63, 32).store(Data.valueOf(Type.CARD(32), 0));
      }
    }
  }
}
