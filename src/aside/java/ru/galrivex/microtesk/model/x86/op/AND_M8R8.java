/*
 * Models an instruction that combines an 8-bit byte in memory, at a segment-plus-offset address,
 * with an 8-bit register and writes the result back to memory. It provides the instruction's
 * assembly text, its bit-string image and its effect on processor state. Info builds the bare
 * operation from named arguments and registers Info_x86 under "#root", which returns the same
 * operation wrapped in x86. The action sets the segment base, calls test_proc_byte with the memory
 * byte first and the register second, then stores the low byte of tmpb_res to the same address.
 * Finally it runs the offset mode and adds 3 to instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class AND_M8R8 extends Operation {
  private static final class Info extends InfoAndRule {
    Info( ) {
      super(
        AND_M8R8.class,
        "AND_M8R8",
        new ArgumentDecls( )
          .add("seg_ovrd", RSEG16.INFO)
          .add("op1", MOFFS.INFO)
          .add("op2", R8.INFO),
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
      final R8 op2 = (R8) getArgument("op2", args);
      return new AND_M8R8(seg_ovrd, op1, op2);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86( ) {
      super(
        x86.class,
        "AND_M8R8",
        new ArgumentDecls( )
          .add("seg_ovrd", RSEG16.INFO)
          .add("op1", MOFFS.INFO)
          .add("op2", R8.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) getArgument("op1", args);
      final R8 op2 = (R8) getArgument("op2", args);
      // Builds the same operation as Info.create, but wraps it in x86 before returning it.
      return new x86(new AND_M8R8(seg_ovrd, op1, op2));
    }
  }

  public static final IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final R8 op2;

  public AND_M8R8(final RSEG16 _seg_ovrd, final AddressingMode _op1, final R8 _op2) {
    // These checks run only when assertions are enabled; otherwise any operand is stored as given.
    assert RSEG16.INFO.isSupported(_seg_ovrd);
    assert MOFFS.INFO.isSupported(_op1);
    assert R8.INFO.isSupported(_op2);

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
    // The register image sits between mod and rm, and the offset image comes last; mod and rm are
    // read from processor state at call time.
    return String.format("001%s11000100000%s%s%s%s",
                         seg_ovrd.image(_pe), pe.mod.access().load().toString(),
                         op2.image(_pe), pe.rm.access().load().toString(),
                         op1.image(_pe));
  }

  public void action(final PEState _pe) {
    final PE pe = (PE)_pe;
    // The base is the segment value times 16; for example, segment 0x2000 gives a base of 0x20000.
    pe.base.access().store( Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)) );
    // The zero added to the register value is typed directly as CARD(8), not through TypeDefs as
    // in the other byte form.
    new test_proc_byte(new Immediate( pe.M.access(pe.base.access().load().add(op1.access(pe).load())) ), new Immediate( op2.access(pe).load().add(Data.valueOf(Type.CARD(8), 0)) ) ).execute(pe);
    // The byte at base plus offset, for example 0x20004 for offset 0x0004, receives bits 0 to 7 of
    // the helper's result.
    pe.M.access(pe.base.access().load().add(op1.access(pe).load())).store(pe.tmpb_res.access().bitField(0,7).load());
    // The offset mode's action runs only after memory has been written.
    op1.execute(pe);
    // Adds 3 to the running instruction size rather than setting it.
    pe.instr_size.access().store( pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)) );
  }
}
