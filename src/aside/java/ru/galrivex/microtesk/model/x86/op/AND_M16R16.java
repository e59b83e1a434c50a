/*
 * Models a two-operand instruction whose first operand is a 16-bit word in memory at a
 * segment-plus-offset address and whose second is a 16-bit general register. It provides the
 * instruction's assembly text, its bit-string image and its effect on processor state. Info builds
 * the bare operation from named arguments and registers Info_x86 as a shortcut under "#root",
 * which builds the same operation wrapped in x86. The action computes a base from the segment and
 * hands the word at base plus offset, together with the register, to test_proc_word. It then
 * writes tmpw_res back as two bytes, runs the offset mode and grows instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class AND_M16R16 extends Operation {
  /**
   * The argument names declared here must match the keys that create reads, since getArgument
   * looks them up by these strings.
   */
  private static final class Info extends InfoAndRule {
    Info( ) {
      super(
        AND_M16R16.class,
        "AND_M16R16",
        new ArgumentDecls( )
          .add("seg_ovrd", RSEG16.INFO)
          .add("op1", MOFFS.INFO)
          .add("op2", GPR16.INFO),
        new Shortcuts( )
          .addShortcut( new Info_x86( ), new String[] { "#root" } )
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      // The casts assume the map holds primitives of the declared kinds; any other kind fails here
      // with ClassCastException.
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) getArgument("op1", args);
      final GPR16 op2 = (GPR16) getArgument("op2", args);
      return new AND_M16R16(seg_ovrd, op1, op2);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86( ) {
      super(
        x86.class,
        "AND_M16R16",
        new ArgumentDecls( )
          .add("seg_ovrd", RSEG16.INFO)
          .add("op1", MOFFS.INFO)
          .add("op2", GPR16.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) getArgument("op1", args);
      final GPR16 op2 = (GPR16) getArgument("op2", args);
      // Builds the same operation as Info.create, but wraps it in x86 before returning it.
      return new x86(new AND_M16R16(seg_ovrd, op1, op2));
    }
  }

  public static final IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final GPR16 op2;

  public AND_M16R16(final RSEG16 _seg_ovrd, final AddressingMode _op1, final GPR16 _op2) {
    // These checks run only when assertions are enabled; otherwise any operand is stored as given.
    assert RSEG16.INFO.isSupported(_seg_ovrd);
    assert MOFFS.INFO.isSupported(_op1);
    assert GPR16.INFO.isSupported(_op2);

    this.seg_ovrd = _seg_ovrd;
    this.op1 = _op1;
    this.op2 = _op2;
  }

  @Override
  public String syntax(final PEState _pe) {
    final PE pe = (PE)_pe;
    return String.format("AND %s:%s, %s", seg_ovrd.syntax(_pe), op1.syntax(_pe), op2.syntax(_pe));
  }

  @Override
  public String image(final PEState _pe) {
    final PE pe = (PE)_pe;
    // After the fixed prefix, the fields come in this order: segment image, mod, register image,
    // rm, offset image. The mod and rm values are read from processor state at call time, not from
    // the operands.
    return String.format("001%s11000100001%s%s%s%s",
                         seg_ovrd.image(_pe), pe.mod.access().load().toString(),
                         op2.image(_pe), pe.rm.access().load().toString(),
                         op1.image(_pe));
  }

  public void action(final PEState _pe) {
    final PE pe = (PE)_pe;
    // The base is the segment value widened to ADDR and shifted left by 4, which multiplies it by
    // 16; for a segment of 0x1234 the base is 0x12340.
    pe.base.access().store( Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)) );
    // The memory operand joins the byte at base plus offset with the byte at the next address;
    // with base 0x12340 and offset 0x0010 these are 0x12350 and 0x12351.
    new test_proc_word(new Immediate( Location.concat(new Location[] { pe.M.access(pe.base.access().load().add(op1.access(pe).load())), pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))) }) ), new Immediate( op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)) ) ).execute(pe);
    // The result is stored as two bytes, bits 0 to 7 to the lower address and bits 8 to 15 to the
    // next one, so tmpw_res must be read only after the helper has run.
    pe.M.access(pe.base.access().load().add(op1.access(pe).load())).store(pe.tmpw_res.access().bitField(0,7).load());
    pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))).store(pe.tmpw_res.access().bitField(8,15).load());
    // The offset mode's own action runs after both bytes are written, so any state it changes does
    // not affect the addresses used above.
    op1.execute(pe);
    // Adds 3 to the running instruction size rather than setting it.
    pe.instr_size.access().store( pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)) );
  }
}
