/*
 * Models a 16-bit ADD whose destination is a general register and whose source is a word in
 * memory, addressed by a segment register plus an offset. The class gives assembly text, a binary
 * image bit string and execution; Info and its "#root" shortcut Info_x86 build instances from
 * named arguments, the shortcut wrapping them in x86. action computes base from the segment, reads
 * two bytes as the source word, runs add_proc_word, stores the low 16 bits of tmpw_res into the
 * register, runs the offset operand's own action and adds 3 to instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.Immediate;
import ru.galrivex.microtesk.model.api.IsaPrimitive;
import ru.galrivex.microtesk.model.api.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.api.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.api.ProcessingElement;
import ru.galrivex.microtesk.model.api.TemporaryVariables;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class ADD_R16M16 extends IsaPrimitive
{
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ADD_R16M16", ADD_R16M16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", MOFFS.INFO);
      addShortcut(new Info_x86(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final GPR16 op1 = (GPR16)getArgument("op1", args);
      // op2 is the offset operand; it is kept as a plain IsaPrimitive and checked only against
      // MOFFS.INFO.
      final IsaPrimitive op2 = getArgument("op2", args);
      return new ADD_R16M16(seg_ovrd, op1, op2);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "ADD_R16M16", x86.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", MOFFS.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final GPR16 op1 = (GPR16)getArgument("op1", args);
      final IsaPrimitive op2 = getArgument("op2", args);
      // Wraps the built instruction in x86, matching the "#root" shortcut set up in Info.
      return new x86(new ADD_R16M16(seg_ovrd, op1, op2));
    }
  }

  public final RSEG16 seg_ovrd;
  public final GPR16 op1;
  public final IsaPrimitive op2;

  /**
   * The argument order puts the segment first, the register second and the memory offset third.
   */
  public ADD_R16M16(final RSEG16 seg_ovrd, final GPR16 op1, final IsaPrimitive op2)
  {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert GPR16.INFO.isSupported(op1);
    assert MOFFS.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    // Gives text of the form "ADD <register>, <segment>:<offset>", with the memory operand written
    // second.
    return String.format("ADD %s, %s:%s", op1.syntax(vars__), seg_ovrd.syntax(vars__), op2.syntax(vars__));
  }

  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    // Same layout as the memory-destination form except for one opcode bit; mod and rm come from
    // the temporary variables and must be set beforehand.
    return String.format("001%s11000000011%s%s%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), op1.image(vars__), vars__.rm.access().load().toString(), op2.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // Base equals the segment times 16; for example, segment 0x0100 gives base 0x1000, so offset
    // 0x20 reaches byte 0x1020.
    vars__.base.access(). store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // The source word joins the bytes at base+offset and base+offset+1; the register is the first
    // operand passed to add_proc_word.
    final Immediate tmp_0 = new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))), tmp_1 = new Immediate(Location.concat(pe__.M.access(vars__.base.access().load().add(op2.access(pe__, vars__).load())), pe__.M.access(vars__.base.access().load().add(op2.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.ADDR, 1))))); 
    final IsaPrimitive tmp_2 = new add_proc_word(tmp_0,tmp_1); 
    tmp_2.execute(pe__, vars__);

    // Memory is left unchanged; only the register receives bits 0..15 of the sum.
    op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(0, 15).load());
    // Runs after the register store, so any change it makes cannot affect the address that was
    // read.
    op2.execute(pe__, vars__);

    // Adds 3 to instr_size, like the memory-destination form.
    vars__.instr_size.access().store(vars__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
