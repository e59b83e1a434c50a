/*
 * Operation for a 16-bit add of a register into a memory word at a segment-plus-offset address.
 * The Info objects build instances from argument maps, and syntax() and image() render the
 * assembly text and a bit string. action() computes the address, passes the memory word and the
 * register to add_proc_word, writes tmpw_res back to the same two bytes and adds 3 to instr_size.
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

/*
 * ADD r16#mem16, r16
*/
public final class ADD_M16R16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    public Info() {
      super(IsaPrimitiveKind.OP, "ADD_M16R16", ADD_M16R16.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      addArgument("op2", GPR16.INFO);

      addShortcut(new Info_x86(), "#root");
    }

    @Override
    public IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final IsaPrimitive op1 = getArgument("op1", args);
      final GPR16 op2 = (GPR16) getArgument("op2", args);
      return new ADD_M16R16(seg_ovrd, op1, op2);
    }
  }

  /**
   * Registered as the "#root" shortcut of Info; it takes the same three arguments but returns the
   * new instance wrapped in an x86 object.
   */
  private static final class Info_x86 extends IsaPrimitiveInfoAnd {
    public Info_x86() {
      super(IsaPrimitiveKind.OP, "ADD_M16R16", x86.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
      addArgument("op2", GPR16.INFO);
    }

    @Override
    public IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final IsaPrimitive op1 = getArgument("op1", args);
      final GPR16 op2 = (GPR16) getArgument("op2", args);
      return new x86(new ADD_M16R16(seg_ovrd, op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final IsaPrimitive op1;
  public final GPR16 op2;

  /**
   * The asserts check each operand against its mode's INFO and run only when Java assertions are
   * enabled. op1 is kept as a plain IsaPrimitive, so any primitive that MOFFS.INFO supports is
   * accepted.
   */
  public ADD_M16R16(final RSEG16 seg_ovrd, final IsaPrimitive op1, final GPR16 op2) {
    super();

    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(op1);
    assert GPR16.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    return String.format("ADD %s:%s, %s", seg_ovrd.syntax(vars__), op1.syntax(vars__), op2.syntax(vars__)); 
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // The bit string mixes fixed text with the operand images and the current mod and rm
    // temporaries, so the output depends on what those temporaries hold when image() is called.
    return String.format("001%s11000000001%s%s%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), op2.image(vars__), vars__.rm.access().load().toString(), op1.image(vars__)); 
  }
 
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // The base is the segment value zero-extended to ADDR width and shifted left by 4. For
    // example, segment 0x1234 gives base 0x12340, and with offset 0x0010 the word occupies 0x12350
    // and 0x12351.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // The memory operand concatenates the byte at base+offset+1 with the byte at base+offset, in
    // that order, and the second Immediate wraps the register value.
    new add_proc_word(new Immediate(Location.concat(pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.ADDR, 1))), pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())))), 
                      new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe__, vars__);
    // This must run after add_proc_word because it reads tmpw_res. Bits 7..0 and 15..8 are stored
    // against the two memory bytes listed in the reverse of the order used for reading.
    Location.concat(pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))).store(Location.concat(vars__.tmpw_res.access().bitField(7, 0), vars__.tmpw_res.access().bitField(15, 8)));
    // op1's own action runs only after the memory write, so it sees the updated bytes.
    op1.execute(pe__, vars__);
    // Adds 3 to the current instr_size rather than overwriting it.
    vars__.instr_size.access().store(vars__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
