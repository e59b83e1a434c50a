/*
 * The 32-bit counterpart of add, for REG_32 operands. init writes sf_53=0, op_53=0 and S_53=0 into
 * the shared TempVars, and every other method calls init before reading them. syntax and image
 * match add's layout, with the sp text and aix built from sf_53=0. action zero-extends rn's value
 * to DWORD, runs AddImmGeneral, stores the low 32 bits of vars.addImmGeneralValue into rd, and
 * clears the upper half of the X entry at rd's index. As in add, INFO registers a "#root" shortcut
 * that wraps a new add_32 in an instruction.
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

public final class add_32 extends IsaPrimitive 
{
  public static final IsaPrimitiveInfoAnd INFO = new IsaPrimitiveInfoAnd(IsaPrimitiveKind.OP, 
      "add_32", 
      add_32.class,
      null)
  {{
    addArgument("rd", REG_32.INFO);
    addArgument("rn", REG_32.INFO);
    addArgument("imm12", Type.CARD(12));
    addArgument("shift", Type.CARD(2));
    addShortcut(new Info_instruction(),"#root");
  }

  @Override
  public IsaPrimitive create(Map<String, IsaPrimitive> args)
  {
    final REG_32 rd = (REG_32) getArgument("rd", args);
    final REG_32 rn = (REG_32) getArgument("rn", args);
    final Immediate imm12 = (Immediate) getArgument("imm12", args);
    final Immediate shift = (Immediate) getArgument("shift", args);
    return new add_32(rd, rn, imm12, shift);
  }
  };

  /**
   * This argument list must stay identical to INFO's and to the constructor's, since both create
   * methods read the same four names.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, 
        "add_32", 
        instruction.class,
        null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("imm12", Type.CARD(12));
      addArgument("shift", Type.CARD(2));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final Immediate imm12 = (Immediate) getArgument("imm12", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      return new instruction(new add_32(rd, rn, imm12, shift));
    }
  }


  public final REG_32 rd;
  public final REG_32 rn;
  public final Immediate imm12;
  public final Immediate shift;

  public add_32(REG_32 rd, REG_32 rn, Immediate imm12, Immediate shift)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.imm12 = imm12;
    this.shift = shift;
    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("imm12", imm12);
    addArgument("shift", shift);
  }


    @Override
    public void init(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
      // sf_53=0 is the only value that differs from add's init. It selects 32-bit handling in sp,
      // aix, AddImmGeneral and the clearing step in action.
      vars.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
      vars.op_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
      vars.S_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }


    public String syntax(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
      init(vars);
      // Index 31 prints as sp with sf_53=0. The third operand is aix's text for imm12 and shift.
      return String.format("add %s, %s, %s", 
        rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))?new sp(new Immediate(vars.sf_53.access())).text(vars):rd.text(vars),
        rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))?new sp(new Immediate(vars.sf_53.access())).text(vars):rn.text(vars),
        new aix(new Immediate(vars.sf_53.access()),imm12,shift,new Immediate(vars.op_53.access()),new Immediate(vars.S_53.access())).text(vars));
    }


    @Override
    public String image(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
      init(vars);
      // The layout is the same as in add: aix image in 22 columns, then rn and rd in 5 columns
      // each, left-padded with spaces when shorter.
      return String.format("%22s%5s%5s",
        
        new aix(new Immediate(vars.sf_53.access()),imm12,shift,new Immediate(vars.op_53.access()),new Immediate(vars.S_53.access())).image(vars),rn.image(vars),rd.image(vars));
    }


   public void action(ProcessingElement procElem, TemporaryVariables tempVars)
   {
     final PE pe = (PE) procElem;
     final TempVars vars = (TempVars) tempVars;
     // rn is zero-extended to DWORD before AddImmGeneral sees it, so for example a 32-bit value of
     // 0xFFFFFFFF enters as 0x00000000FFFFFFFF rather than as a negative number.
     init(vars);
     (new AddImmGeneral(new Immediate(rd.i.access()), new Immediate(rn.i.access()), new Immediate(Data.zeroExtend(TypeDefs.DWORD, rn.access(pe, vars).load())), imm12, shift, new Immediate(vars.op_53.access()), new Immediate(vars.S_53.access()), new Immediate(vars.sf_53.access()))).execute(pe, vars);
     // When rd's index is 31, neither the store nor the clearing runs in this method.
     if (!(rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))))
     {
       // Only bits 31..0 of the result are kept and cast to CARD(32). For example, a result of
       // 0x100000005 is stored as 0x5.
       rd.access(pe, vars).store(Data.cast(Type.CARD(32), vars.addImmGeneralValue.access().load().bitField(31, 0)));
       // With sf_53 as init sets it (0), this branch zeroes bits 63..32 of X at rd's index. Those
       // upper bits therefore do not keep stale data after the 32-bit store.
       if (vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
       {
         pe.X.access(rd.i.access().load()).bitField(63, 32).store(Data.valueOf(Type.CARD(32), 0));
       }
     }
   }


    public void decode(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
    }


}
