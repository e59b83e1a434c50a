/*
 * Models a flag-setting subtract of a 12-bit imm12 with a 2-bit shift from rn into rd, providing
 * assembly text, an encoding string and execution. init stores sf_53 = 1, op_53 = 1 and S_53 = 1
 * into the shared TempVars, and syntax, image and action call it first and then read those fields
 * back. Info builds the bare primitive, and its "#root" shortcut Info_instruction wraps the same
 * object in instruction.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class subs extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "subs", subs.class, null) ;
      addArgument("rd", REG.INFO) ;
      addArgument("rn", REG.INFO) ;
      addArgument("imm12", Type.CARD(12)) ;
      addArgument("shift", Type.CARD(2)) ;
      addShortcut(new subs.Info_instruction(), "#root") ;
    }

    public IsaPrimitive create(Map< String, IsaPrimitive > args)
    {
      REG rd = (REG) getArgument("rd", args) ;
      REG rn = (REG) getArgument("rn", args) ;
      Immediate imm12 = (Immediate) getArgument("imm12", args) ;
      Immediate shift = (Immediate) getArgument("shift", args) ;
      return new subs(rd, rn, imm12, shift) ;
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "subs", instruction.class, null) ;
      addArgument("rd", REG.INFO) ;
      addArgument("rn", REG.INFO) ;
      addArgument("imm12", Type.CARD(12)) ;
      addArgument("shift", Type.CARD(2)) ;
    }

    public IsaPrimitive create(Map< String, IsaPrimitive > args)
    {
      REG rd = (REG) getArgument("rd", args) ;
      REG rn = (REG) getArgument("rn", args) ;
      Immediate imm12 = (Immediate) getArgument("imm12", args) ;
      Immediate shift = (Immediate) getArgument("shift", args) ;
      return new instruction(new subs(rd, rn, imm12, shift)) ;
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info() ;

  public final REG rd ;
  public final REG rn ;
  public final Immediate imm12 ;
  public final Immediate shift ;

  public subs(REG rd, REG rn, Immediate imm12, Immediate shift)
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
    // subs_32 writes these same TempVars fields with sf_53 = 0, so each method here re-runs init
    // rather than relying on whatever the previous instruction left there.
    vars__.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 1)) ;
    vars__.op_53.access().store(Data.valueOf(TypeDefs.BIT, 1)) ;
    vars__.S_53.access().store(Data.valueOf(TypeDefs.BIT, 1)) ;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars ;
    init(vars__) ;
    // When rn.i loads as index 31, the second operand is printed by sp, built from sf_53, instead
    // of rn.text. The third operand comes from aix, which receives imm12, shift and the three
    // values written by init.
    return String.format("subs %s, %s, %s", rd.text(vars__), rn.i.access().load()
        .equals(Data.valueOf(TypeDefs.INDEX, 31)) ? new sp(new Immediate(vars__.sf_53.access()))
        .text(vars__) : rn.text(vars__), new aix(new Immediate(vars__.sf_53.access()), imm12,
        shift, new Immediate(vars__.op_53.access()), new Immediate(vars__.S_53.access()))
        .text(vars__)) ;
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars ;
    init(vars__) ;
    // aix's image fills the first 22 characters, followed by 5 for rn and 5 for rd, for 32 in
    // total when each part fills its width.
    return String
        .format("%22s%5s%5s", new aix(new Immediate(vars__.sf_53.access()), imm12, shift,
            new Immediate(vars__.op_53.access()), new Immediate(vars__.S_53.access()))
            .image(vars__), rn.image(vars__), rd.image(vars__)) ;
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
    // rn's location is passed without widening, together with the indices of rd and rn, imm12,
    // shift and the init values in the order op_53, S_53, sf_53.
    new AddImmGeneral(new Immediate(rd.i.access()), new Immediate(rn.i.access()), new Immediate(
        rn.access(pe__, vars__)), imm12, shift, new Immediate(vars__.op_53.access()), new Immediate(
        vars__.S_53.access()), new Immediate(vars__.sf_53.access())).execute(pe__, vars__) ;
    // When rd.i is index 31, nothing is written back. Otherwise the value that the code reads from
    // addImmGeneralValue after execute is stored to rd.
    if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)))
    {
      rd.access(pe__, vars__).store(vars__.addImmGeneralValue.access().load()) ;
      if (vars__.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
        pe__.X.access(rd.i.access().load()).bitField(63, 32)
            .store(Data.valueOf(Type.CARD(32), 0)) ;
    }
  }
}
