/*
 * Models signed IMUL of AX by a memory word addressed through a segment register and an offset.
 * Both 16-bit values are treated as signed, widened to 32 bits and multiplied into the temporary
 * tmpdw_op1. The low half then goes to AX and the high half to DX. OF and CF are set from whether
 * the full product fits the new AX value. Info and its "#root" shortcut Info_x86 build the bare
 * and x86-wrapped instances from seg_ovrd and op1. Unlike the other ops here, instr_size is
 * increased and op1 executed before the registers are written.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class IMUL_M16 extends IsaPrimitive
{
  /**
   * Arguments are named seg_ovrd and op1. op1 is left as a plain IsaPrimitive and is checked
   * against MOFFS only by the constructor assertion.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info()
    {
      super(IsaPrimitiveKind.OP, "IMUL_M16", IMUL_M16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      addShortcut(new Info_x86(), new String[]{"#root"});
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final IsaPrimitive op1 = getArgument("op1", args);
      return new IMUL_M16(seg_ovrd, op1);
    }
  }
  
  private final static class Info_x86 extends IsaPrimitiveInfoAnd {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "IMUL_M16", x86.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
    }
  
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final IsaPrimitive op1 = getArgument("op1", args);
      return new x86(new IMUL_M16(seg_ovrd, op1));
    }
  }
  
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  public final RSEG16 seg_ovrd;
  
  public final IsaPrimitive op1;
  
  public IMUL_M16(final RSEG16 seg_ovrd, final IsaPrimitive op1)
  {
    // These checks run only when Java assertions are enabled.
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(op1);
    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
  }
  
  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    return String.format("IMUL %s:%s", this.seg_ovrd.syntax(vars), this.op1.syntax(vars));
  }
  
  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    // The mod and rm fields come from vars; the offset image is appended last.
    return String.format("001%s11011110111%s101%s%s", this.seg_ovrd.image(vars), vars.mod.access().load().toString(), vars.rm.access().load().toString(), this.op1.image(vars));
  }
  
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Real-mode segment base: segment value shifted left by 4 bits
    vars.base.access().store(Data.zeroExtend(TypeDefs.ADDR, this.seg_ovrd.access(pe, vars).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // Casting both factors to SWORD before sign-extending to DWORD makes the multiply signed. The
    // product must be stored here, before AX is overwritten below, because AX is one of the
    // factors.
    vars.tmpdw_op1.access().store(Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, pe.AX.access().load())).multiply(Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, Location.concat(new Location[]{
      pe.MEM.access(vars.base.access().load().add(this.op1.access(pe, vars).load()).add(Data.valueOf(TypeDefs.ADDR, 1))), 
      pe.MEM.access(vars.base.access().load().add(this.op1.access(pe, vars).load()))
    }).load()))));
    vars.instr_size.access().store(vars.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
    this.op1.execute(pe, vars);
    // For example, AX 0x4000 times memory 0x0002 gives 0x00008000, so AX becomes 0x8000 and DX
    // becomes 0x0000.
    pe.AX.access().store(vars.tmpdw_op1.access().bitField(15, 0).load());
    pe.DX.access().store(vars.tmpdw_op1.access().bitField(31, 16).load());
    // OF and CF always get the same value. They are cleared exactly when DX is the sign extension
    // of AX.
    if(vars.tmpdw_op1.access().load().equals(Data.signExtend(TypeDefs.DWORD, Data.cast(TypeDefs.SWORD, pe.AX.access().load()))))
    {
      pe.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
    else
    {
      pe.OF.access().store(Data.valueOf(TypeDefs.BIT, 1));
      pe.CF.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
  }
}
