/*
 * Models subtracting a memory word from a 16-bit register, with the result kept in the register.
 * action sets base to the segment value shifted left by 4. It reads the word at base+op2 and
 * base+op2+1 as the second operand of sub_proc_word and stores tmpw_res bits 15..0 into op1. It
 * then runs op2's own action and adds 3 to instr_size. Info and Info_x86 take seg_ovrd, op1 and
 * op2, and Info_x86 wraps the instruction in x86. image reads mod and rm from shared temporaries.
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

public final class SUB_R16M16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "SUB_R16M16", SUB_R16M16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", MOFFS.INFO);
            addShortcut(new Info_x86(), "#root");
     }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      GPR16 op1 = (GPR16) getArgument("op1", args);
      // op2 is not cast to a concrete class; the constructor checks it against MOFFS.INFO.
      IsaPrimitive op2 = getArgument("op2", args);
      return new SUB_R16M16(seg_ovrd,op1,op2);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "SUB_R16M16", x86.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", MOFFS.INFO);
     }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      GPR16 op1 = (GPR16) getArgument("op1", args);
      IsaPrimitive op2 = getArgument("op2", args);
      return new x86(new SUB_R16M16(seg_ovrd,op1,op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final GPR16 op1;
  public final IsaPrimitive op2;

  public SUB_R16M16(RSEG16 seg_ovrd, GPR16 op1, IsaPrimitive op2)
  {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert GPR16.INFO.isSupported(op1);
    // This checks that op2 is an accepted memory offset, and it runs only with assertions enabled.
    assert MOFFS.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars) tempVars;

    // The register is printed first, followed by the memory operand as segment:offset.
    return String.format("SUB %s, %s:%s", op1.syntax(vars), seg_ovrd
        .syntax(vars), op2.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars) tempVars;

    // The image is built in this order: fixed bits, segment image, fixed bits, mod, register
    // image, rm, and then offset image.
    return String.format("001%s11000101011%s%s%s%s", seg_ovrd
        .image(vars), vars.mod.access().load().toString(), op1
        .image(vars), vars.rm.access().load().toString(), op2.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    // Example: segment 0x3000 gives base 0x30000, so offset 0x4 reads 0x30004 and 0x30005. The
    // read below depends on this value.
    vars.base.access().store(Data.zeroExtend(TypeDefs.ADDR,
			seg_ovrd.access(pe, vars).load()).shiftLeft(
		        Data.valueOf(TypeDefs.ADDR, 4)));

    // The register value is the first operand and the memory word the second, which is the reverse
    // of the memory-destination form.
    new sub_proc_word(
        new Immediate(op1.access(pe, vars).load().add(Data.valueOf(
            TypeDefs.WORD, 0))),
        new Immediate(Location.concat(pe.MEM.access(
          vars.base.access().load().add(op2.access(pe, vars).load()).add(
  	        Data.valueOf(TypeDefs.ADDR, 1))), pe.MEM.access(
            vars.base.access().load().add(op2.access(pe, vars).load()))))).execute(pe, vars);

    // The result goes to the register only; memory is not written back.
    op1.access(pe, vars).store(vars.tmpw_res.access().bitField(15, 0).load());
    
    // The offset operand's action runs after the read and the register update.
    op2.execute(pe, vars);

    // Adds 3 to instr_size, the last step of the action.
    vars.instr_size.access().store(vars.instr_size.access().load().add(Data
        .valueOf(TypeDefs.SIZE, 3)));
  }
}
