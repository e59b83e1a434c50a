/*
 * Models subtracting a 16-bit register from a word in memory, with the result written back to
 * memory. action computes base from the segment register and reads the word at base+op1 and
 * base+op1+1. It passes that word with op2 to sub_proc_word and writes tmpw_res back to the same
 * two bytes. It then runs op1's own action and adds 3 to instr_size. Info and Info_x86 take
 * seg_ovrd, op1 and op2, and Info_x86 wraps the result in x86.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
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
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class SUB_M16R16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "SUB_M16R16", SUB_M16R16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      addArgument("op2", GPR16.INFO);
      addShortcut(new Info_x86(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      // op1 is left as a plain IsaPrimitive, and the constructor's assertion checks it against
      // MOFFS.INFO.
      IsaPrimitive op1 = getArgument("op1", args);
      GPR16 op2 = (GPR16) getArgument("op2", args);
      return new SUB_M16R16(seg_ovrd,op1,op2);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "SUB_M16R16", x86.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      addArgument("op2", GPR16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      IsaPrimitive op1 = getArgument("op1", args);
      GPR16 op2 = (GPR16) getArgument("op2", args);
      return new x86(new SUB_M16R16(seg_ovrd,op1,op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final IsaPrimitive op1;
  public final GPR16 op2;

  public SUB_M16R16(RSEG16 seg_ovrd, IsaPrimitive op1, GPR16 op2)
  {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    // This is the only check that op1 is a memory offset, and it runs only with assertions
    // enabled.
    assert MOFFS.INFO.isSupported(op1);
    assert GPR16.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars) tempVars;

    return String.format("SUB %s:%s, %s", seg_ovrd.syntax(vars), op1
        .syntax(vars), op2.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars) tempVars;

    // The register image comes before the offset image here, although syntax prints the memory
    // operand first. mod and rm are read from the shared temporaries.
    return String.format("001%s11000101001%s%s%s%s", seg_ovrd
        .image(vars), vars.mod.access().load().toString(), op2
        .image(vars), vars.rm.access().load().toString(), op1.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    // base is the segment value shifted left by 4. For example, segment 0x2000 gives base 0x20000,
    // and offset 0x10 then addresses 0x20010 and 0x20011.
    vars.base.access().store(Data.zeroExtend(TypeDefs.ADDR,
			seg_ovrd.access(pe, vars).load()).shiftLeft(
		        Data.valueOf(TypeDefs.ADDR, 4)));

    // The memory word is the first operand and the register the second, so the register is
    // subtracted from memory. base must already be set at this point.
    new sub_proc_word(
        new Immediate(Location.concat(pe.MEM.access(
          vars.base.access().load().add(op1.access(pe, vars).load()).add(
  	        Data.valueOf(TypeDefs.ADDR, 1))), pe.MEM.access(
            vars.base.access().load().add(op1.access(pe, vars).load())))),
        new Immediate(op2.access(pe, vars).load().add(Data.valueOf(
            TypeDefs.WORD, 0)))).execute(pe, vars);

    // Writes bits 7..0 of tmpw_res to base+op1 and bits 15..8 to base+op1+1. The address is
    // recomputed from base and op1, so it matches the read only while those two are unchanged.
    // This step must follow the procedure, which fills tmpw_res.
    Location.concat(pe.MEM.access(vars.base.access().load().add(
    	op1.access(pe, vars).load())), pe.MEM.access(vars.base.access().load().add(
          op1.access(pe, vars).load()).add(Data.valueOf(TypeDefs.ADDR, 1))))
          .store(
          Location.concat(vars.tmpw_res.access().bitField(7, 0),
        		vars.tmpw_res.access().bitField(15, 8)));

    // op1's own action runs only after the memory has been both read and written.
    op1.execute(pe, vars);
    
    // Adds 3 to instr_size.
    vars.instr_size.access().store(vars.instr_size.access().load().add(
        Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
