/*
 * Models a 16-bit ADD that adds a memory word into a general register. The memory word is found
 * through a segment register plus an offset operand. Info turns named arguments into a bare
 * instance, and its "#root" shortcut Info_x86 returns the same instance wrapped in x86. At run
 * time, action stores the segment base in the shared temporary base and reads two bytes at base
 * plus offset. It passes the register value and that word to add_proc_word, then copies the result
 * from tmpw_res into op1. Each call adds 3 to the shared instr_size counter.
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
 * ADD r16, r16#mem16
*/
public final class ADD_R16M16 extends IsaPrimitive {
  /**
   * Descriptor for the bare operation. Arguments are registered as seg_ovrd, op1 and op2, and
   * create fetches them again by exactly these names.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    public Info() {
      super(IsaPrimitiveKind.OP, "ADD_R16M16", ADD_R16M16.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", MOFFS.INFO);

      // Registers Info_x86 under "#root", so the same three arguments can also produce the op
      // wrapped in x86.
      addShortcut(new Info_x86(), "#root");
    }

    @Override
    public IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args) {
      // The casts throw ClassCastException if a primitive of another mode is stored under these
      // names. op2 is kept as a plain IsaPrimitive and is checked against MOFFS only by the
      // constructor assertion.
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      final IsaPrimitive op2 = getArgument("op2", args);
      return new ADD_R16M16(seg_ovrd, op1, op2);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd {
    public Info_x86() {
      super(IsaPrimitiveKind.OP, "ADD_R16M16", x86.class, null);

      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", GPR16.INFO);
      addArgument("op2", MOFFS.INFO);
    }

    @Override
    public IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      final IsaPrimitive op2 = getArgument("op2", args);
      return new x86(new ADD_R16M16(seg_ovrd, op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final GPR16 op1;
  public final IsaPrimitive op2;

  public ADD_R16M16(final RSEG16 seg_ovrd, final GPR16 op1, final IsaPrimitive op2) {
    super();

    // These checks run only when Java assertions are enabled; otherwise any operands are accepted.
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert GPR16.INFO.isSupported(op1);
    assert MOFFS.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    return String.format("ADD %s, %s:%s", op1.syntax(vars__), seg_ovrd.syntax(vars__), op2.syntax(vars__)); 
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // The mod and rm fields come from the shared temporaries, not from the operands, so they
    // reflect whatever vars holds when image is called.
    return String.format("001%s11000000011%s%s%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), op1.image(vars__), vars__.rm.access().load().toString(), op2.image(vars__)); 
  }
 
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // Real-mode base is the segment zero-extended to the address type and shifted left by 4; for
    // example, segment 0x1234 gives base 0x12340.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // The memory word is built from the byte at base+offset+1, passed first to concat, and the
    // byte at base+offset. With base 0x12340 and offset 0x0010 these bytes are at 0x12351 and
    // 0x12350.
    new add_proc_word(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))), 
                      new Immediate(Location.concat(pe__.MEM.access(vars__.base.access().load().add(op2.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.ADDR, 1))), pe__.MEM.access(vars__.base.access().load().add(op2.access(pe__, vars__).load()))))).execute(pe__, vars__);
    // The result is read from tmpw_res, so this store must come after add_proc_word has executed.
    op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(15, 0).load());
    // op2's own action runs only after its offset has been used for both byte addresses.
    op2.execute(pe__, vars__);
    vars__.instr_size.access().store(vars__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
