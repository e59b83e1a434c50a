/*
 * Models a 16-bit ADD that adds a general register into a word in memory, addressed by a segment
 * register plus an offset. The class gives the instruction's assembly text, its binary image as a
 * bit string, and its execution. Info describes the three named arguments and builds instances
 * from an argument map. action forms the address from the segment, reads two bytes, hands both
 * operands to add_proc_word, reads the sum from tmpw_res, writes it back to the same bytes, runs
 * the offset operand's own action and then grows instr_size.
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

public final class ADD_M16R16 extends IsaPrimitive
{
  /**
   * Shared descriptor that lists the argument names and their allowed kinds, and builds instances
   * from a map keyed by those names.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ADD_M16R16", ADD_M16R16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      addArgument("op2", GPR16.INFO);
      // Registers Info_x86 as a shortcut under "#root", so the instruction can be built already
      // wrapped in x86 in that context.
      addShortcut(new Info_x86(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      // op1 stays typed as IsaPrimitive because only MOFFS.INFO checks it, while the other two
      // arguments are cast to concrete types.
      final IsaPrimitive op1 = getArgument("op1", args);
      final GPR16 op2 = (GPR16)getArgument("op2", args);
      return new ADD_M16R16(seg_ovrd, op1, op2);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd
  {
    Info_x86()
    {
      super(IsaPrimitiveKind.OP, "ADD_M16R16", x86.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      addArgument("op2", GPR16.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final IsaPrimitive op1 = getArgument("op1", args);
      final GPR16 op2 = (GPR16)getArgument("op2", args);
      return new x86(new ADD_M16R16(seg_ovrd, op1, op2));
    }
  }

  /**
   * Set once in the constructor and read again on every call to syntax, image and action.
   */
  public final RSEG16 seg_ovrd;
  public final IsaPrimitive op1;
  public final GPR16 op2;

  public ADD_M16R16(final RSEG16 seg_ovrd, final IsaPrimitive op1, final GPR16 op2)
  {
    // These checks run only when assertions are enabled, so an unsupported argument is otherwise
    // stored without complaint.
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(op1);
    assert GPR16.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    // Gives text of the form "ADD <segment>:<offset>, <register>", with the memory destination
    // written first.
    return String.format("ADD %s:%s, %s", seg_ovrd.syntax(vars__), op1.syntax(vars__), op2.syntax(vars__));
  }

  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    // The bit string also holds the current mod and rm values from the temporary variables, so
    // those must be set before image is called.
    return String.format("001%s11000000001%s%s%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), op2.image(vars__), vars__.rm.access().load().toString(), op1.image(vars__));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // Base is the segment value zero-extended to the address type and shifted left by 4, i.e.
    // multiplied by 16; segment 0x1234 gives base 0x12340.
    vars__.base.access(). store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // The memory word joins the byte at base+offset with the byte at base+offset+1, in the same
    // order the write-back below uses.
    final Immediate tmp_0 = new Immediate(Location.concat(pe__.M.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())), pe__.M.access(vars__.base.access().load().add(op1.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))));
    final Immediate tmp_1 = new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))); 
    final IsaPrimitive tmp_2 = new add_proc_word(tmp_0,tmp_1); 
    // The sum is not returned; it is read afterwards from tmpw_res.
    tmp_2.execute(pe__, vars__);

    // The address is computed again from base and op1, so base must still hold the value stored
    // above.
    final Location tmp_3 = Location.concat(pe__.M.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())),pe__.M.access(vars__.base.access().load().add(op1.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))); 
    // Stores bits 15..8 and 7..0 of tmpw_res into the two bytes, keeping the order used when the
    // word was read.
    tmp_3.store(Location.concat(vars__.tmpw_res.access().bitField(8, 15), vars__.tmpw_res.access().bitField(0, 7)).load()); 

    // Runs only after the write-back, so anything the offset operand's action changes cannot
    // affect the address used above.
    op1.execute(pe__, vars__);
    // Adds 3 to the running instruction size.
    vars__.instr_size.access().store(vars__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
