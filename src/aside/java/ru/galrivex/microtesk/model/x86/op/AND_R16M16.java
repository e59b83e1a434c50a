/*
 * Models an instruction that combines a 16-bit general register with a 16-bit word in memory, at a
 * segment-plus-offset address, and writes the result to the register. It provides the
 * instruction's assembly text, its bit-string image and its effect on processor state. Info builds
 * the bare operation from named arguments and registers Info_x86 under "#root", which returns it
 * wrapped in x86. The action sets the segment base and passes the memory word and the register to
 * test_proc_word. It copies tmpw_res into the register, runs the offset mode and adds 3 to
 * instr_size.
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

public final class AND_R16M16 extends Operation {
  private static final class Info extends InfoAndRule {
    Info( ) {
      super(
        AND_R16M16.class,
        "AND_R16M16",
        new ArgumentDecls( )
          .add("seg_ovrd", RSEG16.INFO)
          .add("op1", GPR16.INFO)
          .add("op2", MOFFS.INFO),
        new Shortcuts( )
          .addShortcut( new Info_x86( ), new String[] { "#root" } )
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      // The casts assume the map holds primitives of the declared kinds; any other kind fails here
      // with ClassCastException.
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      final AddressingMode op2 = (AddressingMode) getArgument("op2", args);
      return new AND_R16M16(seg_ovrd, op1, op2);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86( ) {
      super(
        x86.class,
        "AND_R16M16",
        new ArgumentDecls( )
          .add("seg_ovrd", RSEG16.INFO)
          .add("op1", GPR16.INFO)
          .add("op2", MOFFS.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      final AddressingMode op2 = (AddressingMode) getArgument("op2", args);
      // Builds the same operation as Info.create, but wraps it in x86 before returning it.
      return new x86(new AND_R16M16(seg_ovrd, op1, op2));
    }
  }

  public static final IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final GPR16 op1;
  public final AddressingMode op2;

  public AND_R16M16(final RSEG16 _seg_ovrd, final GPR16 _op1, final AddressingMode _op2) {
    // These checks run only when assertions are enabled; otherwise any operand is stored as given.
    assert RSEG16.INFO.isSupported(_seg_ovrd);
    assert GPR16.INFO.isSupported(_op1);
    assert MOFFS.INFO.isSupported(_op2);

    this.seg_ovrd = _seg_ovrd;
    this.op1 = _op1;
    this.op2 = _op2;
  }

  @Override
  public String syntax(final PEState _pe) {
    final PE pe = (PE)_pe;
    // The operand order is the reverse of AND_M16R16: the register comes first, then
    // segment:offset.
    return String.format("AND %s, %s:%s", op1.syntax(_pe), seg_ovrd.syntax(_pe), op2.syntax(_pe));
  }

  @Override
  public String image(final PEState _pe) {
    final PE pe = (PE)_pe;
    // The field layout matches AND_M16R16, but the register image comes from op1 and the offset
    // image from op2.
    return String.format("001%s11000100011%s%s%s%s",
                         seg_ovrd.image(_pe), pe.mod.access().load().toString(),
                         op1.image(_pe), pe.rm.access().load().toString(),
                         op2.image(_pe));
  }

  public void action(final PEState _pe) {
    final PE pe = (PE)_pe;
    // The base is the segment value times 16; for example, segment 0x1000 gives a base of 0x10000.
    pe.base.access().store( Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)) );
    // The memory word, made of the byte at base plus offset and the next byte, is passed first and
    // the register value second, the same argument order as AND_M16R16 even though the register is
    // the destination here.
    new test_proc_word(new Immediate( Location.concat(new Location[] { pe.M.access(pe.base.access().load().add(op2.access(pe).load())), pe.M.access(pe.base.access().load().add(op2.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))) }) ), new Immediate( op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)) ) ).execute(pe);
    // Only the register is written; the memory word read above is left unchanged.
    op1.access(pe).store(pe.tmpw_res.access().bitField(0,15).load());
    // The mode's action runs only after the register has been written.
    op2.execute(pe);
    // Adds 3 to the running instruction size rather than setting it.
    pe.instr_size.access().store( pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)) );
  }
}
